/*
 * Response bean whose payload holds a list of resources, each carrying only a URL string, read
 * through plain getters.
 */
package app.paper.bean;

import com.obdera.dlnet.bean.DLBaseBean;

import java.util.List;

public class ResourceListBean extends DLBaseBean<ResourceListBean.Data>
{

    public static class Data
    {
        /**
         * Left as received; the getter returns this list without copying or null checks.
         */
        public List<Resource> resources;

        public List<Resource> getResources()
        {
            return resources;
        }

        public static class Resource
        {
            public String url;

            public String getUrl()
            {
                return url;
            }
        }
    }


}
