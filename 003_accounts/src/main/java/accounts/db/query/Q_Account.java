/*
 * Declares no members, so implementing it adds no constants.
 */
package accounts.db.query;

public interface Q_Account {
}
