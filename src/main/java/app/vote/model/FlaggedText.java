/*
 * Mutable pair of a text and a boolean flag, readable and writable through public fields or
 * accessors.
 */
package app.vote.model;

public class FlaggedText {
    public String text;
    public boolean flag;

    public String getText(){
        return text;
    }

    public boolean getFlag(){
        return flag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
