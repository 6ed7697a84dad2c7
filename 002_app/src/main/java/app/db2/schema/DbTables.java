package app.db2.schema;

/**
 * The tables of the log and hotel (PMS) data; they live in the same APP schema as the others,
 * since the PMS views read them beside the main tables.
 */
public class DbTables<T> extends app.db.schema.DbTables<T> {
}
