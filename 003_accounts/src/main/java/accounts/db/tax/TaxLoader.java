/*
 * Fetches one STATUTORY_MASTER row as a Statutory: byId or byPercentage prepares the loader, then
 * get() runs it and returns the model the callback stored in tax.
 */
package accounts.db.tax;

import accounts.models.Statutory;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class TaxLoader {

	String BY_ID = "SELECT * FROM STATUTORY_MASTER WHERE ID = ? ";
	
	public TaxLoader byId(long id){
		loader = new DbLoader()
				.setQuery(BY_ID)
				.bindParam(1, id);
		return this;
	}
	
	public TaxLoader byPercentage(double percentage){
		// The double is concatenated in the form Java prints it, so a percentage of 18 becomes
		// INTEGRATED_TAX = 18.0 in the SQL.
		String BY_PERCENTAGE = "SELECT * FROM STATUTORY_MASTER WHERE INTEGRATED_TAX = " + percentage;
		
		loader = new DbLoader()
				.setQuery(BY_PERCENTAGE);
		return this;
	}
	
	DbLoader loader;
	Statutory tax;
	
	public Statutory get(){
		loader.load(new OnLoad() {
			
			@Override
			public void result(ResultSet rs) {
				Result<Statutory> res = new Result<Statutory>(Statutory.class).setResult(rs).build();
				tax = res.getModel();				
			}
		});
		return tax;
	}
	
	
}
