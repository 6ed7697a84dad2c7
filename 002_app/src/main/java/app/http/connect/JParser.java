package app.http.connect;

import app.db.query.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps the CONTENT of a gateway reply (one row or a list) onto models, each key to the
 * {@code @Column} setter of that name, as Result does for a database row.
 */
public class JParser<T> {

    private final Result<T> result;
    private final ArrayList<T> list = new ArrayList<>();
    private int success;

    public JParser(Class<T> klass) {
        result = new Result<>(klass);
    }

    public JParser<T> setString(String json) {
        JSONParser parser = new JSONParser(json);
        parser.parse();
        // Rows are read even when success reports a failure, so callers must check getIntSuccess.
        success = parser.getIntSuccess();
        Object content = parser.getObject().opt("CONTENT");
        // CONTENT as an object gives one model; as an array, one model per element. A missing
        // CONTENT or any other type adds nothing. Repeated calls append to the same list.
        if (content instanceof JSONObject) {
            list.add(toModel((JSONObject) content));
        } else if (content instanceof JSONArray) {
            for (Object row : (JSONArray) content) {
                // Elements must be objects; any other element throws ClassCastException out of
                // setString.
                list.add(toModel((JSONObject) row));
            }
        }
        return this;
    }

    private T toModel(JSONObject row) {
        T model = result.newModel();
        for (String key : row.keySet()) {
            // JSON nulls are skipped, so those fields keep the model's constructor defaults.
            if (!row.isNull(key)) {
                Result.set(model, key, row.get(key));
            }
        }
        return model;
    }

    public int getIntSuccess() {
        return success;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public T getModel() {
        return list.isEmpty() ? result.newModel() : list.get(0);
    }
}
