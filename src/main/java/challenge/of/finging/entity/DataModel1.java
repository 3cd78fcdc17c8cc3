/*
 * Record stored through LitePal that holds a long id and one int record value, both set through
 * setters that return this for chaining.
 */
package challenge.of.finging.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel1 extends LitePalSupport {

    private long id;
    private int record;

    public long getId() {
        return id;
    }

    public int getRecord() {
        return record;
    }

    public DataModel1 setId(long id) {
        this.id = id;
        return this;
    }

    public DataModel1 setRecord(int record) {
        this.record = record;
        return this;
    }

}
