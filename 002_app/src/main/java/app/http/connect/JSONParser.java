package app.http.connect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a gateway reply: SUCCESS (the new id on insert, the row count otherwise) and CONTENT
 * (the row of get_row).
 */
public class JSONParser {

    private final String json;
    private JSONObject object = new JSONObject();

    public JSONParser(String json) {
        this.json = json;
    }

    /**
     * A reply that is null or not a JSON object is only printed; object then keeps its earlier
     * value, an empty object if never parsed, so the getters give 0 and an empty CONTENT.
     */
    public void parse() {
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException ex) {
            System.out.println("Error in parsing reply: " + ex.toString());
        }
    }

    /**
     * The opt getters give 0 when SUCCESS is missing or not a number.
     */
    public int getIntSuccess() {
        return object.optInt("SUCCESS");
    }

    public long getLongSuccess() {
        return object.optLong("SUCCESS");
    }

    /**
     * Never null: a missing or non-object CONTENT gives an empty object.
     */
    public JSONObject getContent() {
        JSONObject content = object.optJSONObject("CONTENT");
        return content == null ? new JSONObject() : content;
    }

    JSONObject getObject() {
        return object;
    }
}
