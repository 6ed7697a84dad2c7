/*
 * Refreshes the current company from the CRM once, after a random delay. The constructor picks the
 * delay and LazyVerify schedules r on a private single-thread scheduler. r publishes and saves the
 * fetched company, then updates the company name in the config database.
 */
package app.http.crm.req;

import app.comp.db.CompanyLoader;
import app.comp.db.Company;
import app.comp.db.Company_Save;
import app.comp.db.RxCompany;
import app.sqlite.db.DB__CompanyConfig;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VerifyCompany {

    public VerifyCompany() {
        Random random = new Random();
        // nextInt(500) gives 0 to 499, so the delay is 30 to 529 seconds.
        RandomSecond = random.nextInt(500) + 30;
        System.out.println("Company is scheduled for update at " + RandomSecond + " seconds");
    }

    public void LazyVerify() {
        schedule
                .schedule(r, RandomSecond, TimeUnit.SECONDS);
        // The scheduled run still takes place; the thread then ends.
        schedule.shutdown();

    }

    Runnable r = () -> {
        Company model = new CRM__CompanyLoader()
                .loadThisCompany();
        if (model.getId() > 0) {
            RxCompany.get()
                    .getCompany()
                    .onNext(model);
            new Company_Save()
                    .save(model);
            //Update database
            new DB__CompanyConfig()
                    .UpdateCompany(model.getCompanyName());
            // The saved row is reloaded and published again, so subscribers end up with the stored
            // version rather than the raw remote one.
            Company comp = new CompanyLoader().getCurrentCompany();
            RxCompany.get().getCompany().onNext(comp);
        }
    };

    ScheduledExecutorService schedule = Executors.newSingleThreadScheduledExecutor();
    int RandomSecond;
}
