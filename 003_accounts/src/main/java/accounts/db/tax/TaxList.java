/*
 * Loads every STATUTORY_MASTER row as a list of Statutory objects. all() prepares the query, then
 * get() runs it and returns the list the callback stored. Calling get() before all() leaves loader
 * null.
 */
package accounts.db.tax;

import accounts.models.Statutory;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class TaxList {
	
	String ALL = "SELECT * FROM STATUTORY_MASTER";
	
	public TaxList all(){
		loader = new DbLoader()
				 .setQuery(ALL);
		return this;
	}
	
	DbLoader loader;
	ArrayList<Statutory> tList;
		
	
	public ArrayList<Statutory> get(){
		loader.load(new OnLoad() {
			
			@Override
			public void result(ResultSet rs) {
				Result<Statutory> res = new Result<Statutory>(Statutory.class).setResult(rs).build();
				tList = res.getList();
				
			}
		});
		return tList;
	}
	
	

}
