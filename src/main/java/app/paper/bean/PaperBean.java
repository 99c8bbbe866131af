/*
 * Response bean whose payload, given as the DLBaseBean type argument, is a single string key/value
 * pair exposed through plain getters.
 */
package app.paper.bean;

import com.obdera.dlnet.bean.DLBaseBean;

public class PaperBean extends DLBaseBean<PaperBean.KeyValue>
{

    public static class KeyValue
    {
        public String key;
        public String value;

        public String getKey()
        {
            return key;
        }

        public String getValue()
        {
            return value;
        }
    }


}
