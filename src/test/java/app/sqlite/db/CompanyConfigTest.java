/*
 * Checks the company configuration store in a temporary companies file: inserting companies,
 * loading the default one into Application's static settings, renaming it and switching the
 * default between two companies.
 */
package app.sqlite.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.sqlite.models.CompanyDetail;
import app.sqlite.tables.Connect;

import conf.Application;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CompanyConfigTest {

    @BeforeAll
    static void setUp() throws Exception {
        // A fresh temporary file per run, so the company ids 7 and 8 inserted below cannot collide
        // with earlier rows.
        Connect.FILE = Files.createTempDirectory("peasx-companies").resolve("companies.db").toString();
    }

    /**
     * Builds a company with a fixed fiscal year and the current data location, the values
     * setAppData later copies into Application.
     */
    static CompanyDetail company(long id, String name) {
        CompanyDetail comp = new CompanyDetail();
        comp.setId(id);
        comp.setCompanyName(name);
        comp.setFiscalYear("2024-25");
        comp.setDataLocation(Application.DATA_LOCATION);
        return comp;
    }

    @Test
    void theStartReadsTheDefaultCompanyIntoTheSettings() {
        DB__CompanyConfig config = new DB__CompanyConfig();
        assertTrue(config.Insert(company(7, "Asha Stores")));
        // Loads the default company and passes it to setAppData, which fills the static company
        // id, name and fiscal year.
        config.setAppData(config.getDefaultCompany());
        assertEquals(7, Application.COMPANY_ID);
        assertEquals("Asha Stores", Application.COMPANY_NAME);
        assertEquals("2024-25", Application.FISCAL_YEAR);

        // UpdateCompany never commits: the file must be in auto-commit mode.
        assertTrue(config.UpdateCompany("Asha Traders"));
        assertEquals("Asha Traders", new DB__CompanyConfig().getDefaultCompany().getCompanyName());

        assertTrue(config.Insert(company(8, "Ravi Mart")));
        // With a second company added, the default is set back to id 7, and the list must hold
        // both.
        assertTrue(config.Update_Default__TO_YES(7));
        assertEquals(7, config.getDefaultCompany().getId());
        assertEquals(2, config.getCompanyList().size());
    }
}
