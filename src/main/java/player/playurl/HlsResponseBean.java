/*
 * Holds the HLS lookup reply: a status, stream URL and key, plus a type. HlsIpSsecPlayUrl reads
 * the status, URL and key, and overwrites the URL with the proxy address.
 */
package player.playurl;

public class HlsResponseBean {

    public int type;
    public int status;
    public String key;
    public String url;

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
