package app.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SnapshotTest {

    @Test
    public void fieldsStartEmptyOrZero() {
        Snapshot snapshot = new Snapshot();
        for (String value : new String[]{snapshot.id, snapshot.name, snapshot.title, snapshot.description, snapshot.category,
                snapshot.type, snapshot.source, snapshot.path, snapshot.version, snapshot.status, snapshot.owner, snapshot.tag, snapshot.extra}) {
            assertEquals("", value);
        }
        assertEquals(0, snapshot.code + snapshot.count + snapshot.flags);
        assertEquals(0L, snapshot.createdAt + snapshot.updatedAt);
        assertFalse(snapshot.enabled);
    }
}
