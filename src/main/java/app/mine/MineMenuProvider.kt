/*
 * Builds the menu entries for the mine page, pairing each localized title from a string-array
 * resource with the icon and key at the same index.
 */
package app.mine

import com.obdera.accmobile.pad.mine.entity.FuncItem
import app.common.util.ResourceUtils
import app.res.strings.DrawableIds
import app.res.strings.ResourceIds

object MineMenuProvider {

    private val iconResIds = listOf(
        DrawableIds.wd_icon_yjfk,
        DrawableIds.wd_icon_wdxy,
        DrawableIds.wd_icon_wddd,
        DrawableIds.wd_icon_zhaq,
        DrawableIds.wd_icon_wdbjq
    )

    private val funcTitles = listOf(
        "feedBack",
        "userAgreement",
        "privacyPolicy",
        "privacySetting",
        "about"
    )

    fun buildFuncList(): MutableList<FuncItem> {
        val funcList = mutableListOf<FuncItem>()
        val itemTitles = ResourceUtils.getStringArray2(ResourceIds.mine_func_list)
        // Positions must line up across all three lists. More than five titles throws
        // IndexOutOfBoundsException, and only index 0 passes true as the third argument.
        itemTitles.forEachIndexed { index, title ->
            val icon = iconResIds[index]
            funcList += FuncItem(icon, title, index == 0, funcTitles[index])
        }
        return funcList
    }
}
