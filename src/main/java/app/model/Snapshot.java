/*
 * Groups text, counters, timestamps and an enabled switch as public mutable fields with no
 * methods, so callers read and write them directly.
 */
package app.model;

/**
 * Plain value holder whose fields all start out empty or zero.
 */
public final class Snapshot implements Cloneable {
    /**
     * String fields default to the empty string rather than null, so a fresh instance needs no
     * null checks.
     */
    public String id = "";
    public String name = "";
    public String title = "";
    public String description = "";
    public String category = "";
    public String type = "";
    public String source = "";
    public String path = "";
    public String version = "";
    public int code = 0;
    public String status = "";
    public long createdAt = 0L;
    public int count = 0;
    public boolean enabled = false;
    public String owner = "";
    public String tag = "";
    public String extra = "";
    public long updatedAt = 0L;
    public int flags = 0;
}
