/*
 * Maps a load type to a ParamProvider: 1 gives LegacyParamProvider, while 2 and any other value
 * give GatewayParamProvider.
 */
package app.paper;

import app.paper.listener.ParamProvider;
import app.paper.params.GatewayParamProvider;
import app.paper.params.LegacyParamProvider;

public class PaperSourceFactory {

    public int loadType;
    public ParamProvider source;

    public PaperSourceFactory(int loadType) {
        this.loadType = loadType;
    }

    /**
     * Each call creates a new provider and also keeps it in source.
     */
    public ParamProvider createSource() {
        switch (loadType){
            case 2:
                source = new GatewayParamProvider();
                break;
            case 1:
                source = new LegacyParamProvider();
                break;
            default:
                source = new GatewayParamProvider();
                break;
        }
        return source;
    }
}
