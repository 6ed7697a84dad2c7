/*
 * Makes sure the current company is known locally and that its subscription is still valid. check
 * uses the local record when one exists; otherwise fetchOnline loads the company from the CRM,
 * saves it and calls check again. checkSubscription sets the isValid flag that RenewSubscription
 * and isValid() read, so check must run before either of them is used.
 */
package app.http.crm.req;

import app.comp.db.CompanyData;
import app.comp.db.CompanyLoader;
import app.comp.db.Company;
import app.comp.db.Company_Save;
import app.comp.db.RxCompany;
import app.comp.ui.Renewals;

import conf.Application;

import globals.WindowOpen;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;

public class Check_Company {

    public void check() {
        Company company = new CompanyLoader().getCurrentCompany();
        // with no COMPANY row the empty model still carries Application.COMPANY_ID; every saved row has REGISTER_ON
        if (company.getRegisterOn() > 0) {
            System.out.println("Company found in local: " + company.getCompanyName());
            // The subscription is checked before the company is stored in CompanyData and pushed
            // to RxCompany subscribers.
            checkSubscription(company);
            CompanyData.setCompany(company);
            RxCompany.get().getCompany().onNext(company);
        } else {
            //load details from online
            fetchOnline();
        }
    }

    private void fetchOnline() {
        CRM__CompanyLoader detail = new CRM__CompanyLoader();
        Company company = detail.loadThisCompany();
        if (company.getId() == 0) {
            System.out.println("No company found against " + Application.COMPANY_ID);
        } else {
            System.out.println("Company found in remote server: " + company.getCompanyName());
            if (new Company_Save().save(company)) {
                // After a successful save, the repeated check takes the local branch; if the save
                // fails, nothing is published.
                check();
            }

        }
    }

    private void checkSubscription(Company model) {
        // A validTill of 0 passes both tests and leaves isValid true. A positive value earlier
        // than the current time, or any negative value, cuts validity and sets isValid to false.
        if (model.getValidTill() > 0) {
            if (model.getValidTill() < System.currentTimeMillis()) {
                Invalidate();
                this.isValid = false;
            }
        }

        if (model.getValidTill() < 0) {
            //Invalidate
            Invalidate();
            this.isValid = false;
        }

        new VerifyCompany().LazyVerify();
    }

    public void RenewSubscription(JMenuBar menu, JDesktopPane desk) {
        if (!isValid) {
            //close all open frames and show the renewal window
            JInternalFrame[] frames = desk.getAllFrames();
            for (JInternalFrame f : frames) {
                f.doDefaultCloseAction();
            }
            menu.setVisible(false);
            new WindowOpen().openDown(new Renewals(), desk);
        }
    }

    private void Invalidate() {
        new Company_Save().cutValidity();
    }

    public boolean isValid() {
        return isValid;
    }

    boolean isValid = true;
}
