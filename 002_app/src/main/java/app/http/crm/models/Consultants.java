/*
 * Holds one consultant's id, name, phone and password, with empty or zero defaults; the Column
 * annotations on the setters tie each field to the ID, NAME, PHONE and PASSWORD column names, so
 * renaming a column means changing its annotation.
 */
package app.http.crm.models;

import app.db.schema.Column;

public class Consultants {
    long id = 0;
    String cName = "";
    String cPhone = "";
    String cPass = "";

    public long getId() {
        return id;
    }
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getcName() {
        return cName;
    }
    @Column(name = "NAME")
    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcPhone() {
        return cPhone;
    }
    @Column(name = "PHONE")
    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getcPass() {
        return cPass;
    }
    @Column(name = "PASSWORD")
    public void setcPass(String cPass) {
        this.cPass = cPass;
    }
}
