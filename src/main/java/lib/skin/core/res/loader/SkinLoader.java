package lib.skin.core.res.loader;

import lib.skin.core.res.SkinResources;

/**
 * Makes the resources of a skin by its name; throws when the skin can't be had.
 */
public interface SkinLoader {

    SkinResources load(String skinName) throws Exception;
}
