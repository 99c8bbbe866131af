package ui.emoji.model;

/**
 * A key and value pair of strings
 */
public class EmojiPair {

    /**
     * value has a setter but no getter, so it is read through the field.
     */
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
