/*
 * Model of one user row, filled by column name. Some setters are annotated with different columns
 * but write the same field: NAME and USERNAME both set userName, CONTACT_ID and PEASX_ID both set
 * peasxID, and DESIGNATION and ACCESS both set access. This lets a model be filled from sources
 * that use either name. New instances default to active and not logged in, with access "User" and
 * createOn set to the time of creation.
 */
package app.users.models;

import app.db.schema.Column;

public class Users {
    private long   id       = 0;
    private String userName = "";
    private String password = "";
    private String access   = "User";
    
    private long empID      = 0;
    private long peasxID    = 0;
    private String email    = "User";
    private String phone    = "User";
    private long createOn   = System.currentTimeMillis();
    private String isLogged = "N";
    private String isActive = "Y";
    
    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USERNAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * If a row carries both USERNAME and NAME, userName keeps whichever value is applied last.
     */
    @Column(name = "NAME")
    public void setName(String userName) {
        this.userName = userName;
    }
    
    public String getPassword() {
        return password;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess() {
        return access;
    }

    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }

    public long getEmpID() {
        return empID;
    }

    @Column(name = "EMP_ID")
    public void setEmpID(long empID) {
        this.empID = empID;
    }
    
    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name ="IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    
    
    public String getIsLogged() {
        return isLogged;
    }

    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    /**
     * peasxID is the key that User_Save uses to update and delete rows, and that User__List uses
     * to open and remove users.
     */
    public long getPeasxID() {
        return peasxID;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    @Column(name = "PEASX_ID")
    public void setPeasxID(long peasxID) {
        this.peasxID = peasxID;
    }
    
    @Column(name = "CONTACT_ID")
    public void setContactID(long peasxID){
        this.peasxID = peasxID;
    }
    
    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "PHONE_NO")
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    @Column(name = "DESIGNATION")
    public void setDesignation(String designation) {
        this.access = designation;
    }
    
    
}
