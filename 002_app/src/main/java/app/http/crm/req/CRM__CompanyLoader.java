/*
 * Loads company rows from the remote database service. Each method builds a MySQLQuery, posts its
 * parameters as a form through HttpPost and parses the reply with JParser into Company models. A
 * reply whose success value is not above zero leaves the default result in place. The list and the
 * single company from the last load are kept in fields, so a later call overwrites them.
 */
package app.http.crm.req;

import app.comp.db.Company;
import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.MySQLQuery;

import conf.Application;

import java.util.ArrayList;

public class CRM__CompanyLoader {
    
    
    
    
    public void loadById(long id){
        
    }
    
    /**
     * Joins COMPANY to SOFT_USERS on the company id and keeps the rows whose contact is the given
     * user; for userId 7 the filter reads USR.CONTACT_ID = 7. Returns an empty list when nothing
     * is found.
     */
    public ArrayList<Company> loadMyCompany(long userId){
        myList = new ArrayList<>();
        
        String slct = "COMP.* , USR.CONTACT_ID";
        String tbl_1 = "COMPANY COMP";
        String tbl_2 = "SOFT_USERS USR";
        
        MySQLQuery query = new MySQLQuery(tbl_1)
                .select(slct)
                .innerJoin(tbl_2, "USR.COMPANY_ID", "COMP.ID")
                .where("USR.CONTACT_ID = " + userId);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_all")
                .setData(query.getParam());
        
        String resp = post.getResponse();
        System.out.println(resp);
        
        JParser<Company> parser = new JParser<>(Company.class).setString(resp);
        if(parser.getIntSuccess() > 0){
            myList = parser.getList();
        }
        
        return myList;
    }
    
    /**
     * Reads the row whose ID is Application.COMPANY_ID through the single-row endpoint; when no
     * row comes back, the returned Company keeps id 0.
     */
    public Company loadThisCompany(){
        System.out.println("Fetching Company Detail");
        company = new Company();
        // a new Company carries Application.COMPANY_ID; callers read id 0 as "not loaded"
        company.setId(0);
        
        MySQLQuery query = new MySQLQuery("COMPANY")
                .selectAll()
                .where("ID = " + Application.COMPANY_ID);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String resp = post.getResponse();
        System.out.println(resp);
        
        JParser<Company> parser = new JParser<>(Company.class).setString(resp);
        if(parser.getIntSuccess() > 0){
            company = parser.getModel();
        }
        
        return company;
        
    }
    
    /**
     * Returns the one row the single-row endpoint gives for IS_ACTIVE = 'N', or a fresh Company
     * when there is none; unlike the other loaders it stores nothing in a field.
     */
    public Company getDeActivatedCompany(){
        Company comp = new Company();
        
        MySQLQuery query = new MySQLQuery("COMPANY")
                .selectAll()
                .where("IS_ACTIVE = 'N' ");
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String resp = post.getResponse();
        System.out.println(resp);
        
        JParser<Company> parser = new JParser<>(Company.class).setString(resp);
        if(parser.getIntSuccess() > 0){
            comp = parser.getModel();
        }
        
        return comp;
    }
    
    
    
    
    
    
    ArrayList<Company> myList = new ArrayList<>();
    Company company = new Company();
}
