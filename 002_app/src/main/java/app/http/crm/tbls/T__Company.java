package app.http.crm.tbls;

/**
 * Marks the classes that carry the gateway's COMPANY record.
 */
public interface T__Company {
}
