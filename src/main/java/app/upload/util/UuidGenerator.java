/*
 * Returns a new random version 4 UUID in its standard 36-character text form.
 */
package app.upload.util;

import java.util.UUID;

/**
 * Method: uuid生成
 */
public class UuidGenerator {

    /**
     * 生成唯一id
     */

    public String generateUuid() {

        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }
}
