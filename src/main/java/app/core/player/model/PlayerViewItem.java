/*
 * Show and enable flags for the player's controls, passed between processes as one boolean array.
 * The order of that array is fixed by the list in writeToParcel and by the matching reads in the
 * Parcel constructor. Several getters are aliases over the same flag. Only some flags have
 * setters, so the rest keep their field defaults unless a parcel brings other values.
 */
package app.core.player.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which controls the player view shows and which functions it offers; all on by default, the
 * business flag off. Travels to the audio service through its aidl binder.
 */
public class PlayerViewItem implements Parcelable {

    /**
     * The first 22 flags default to true; business, businessDisabled, needBuy and evaluateVisible
     * take Java's default of false.
     */
    private boolean showTitle = true, showMore = true, showDefinition = true, showCapture = true,
            showFastForward = true, showFullScreen = true, showLock = true, showNext = true,
            showNextMedia = true, showNote = true, showPip = true, showSeekButtons = true, showSpeed = true,
            chapterEnabled = true, fastButtonEnabled = true, lockEnabled = true, noteEnabled = true,
            shareEnabled = true, speedEnabled = true, srtEnabled = true, switchAudioEnabled = true,
            switchVideoEnabled = true, business, businessDisabled, needBuy, evaluateVisible;

    public PlayerViewItem() {
    }

    protected PlayerViewItem(Parcel in) {
        // Its size must equal the length of the written array, 26, because Parcel.readBooleanArray
        // fails on a length mismatch. Adding a flag means growing this array and both index lists
        // together.
        boolean[] b = new boolean[26];
        in.readBooleanArray(b);
        // Index i here must name the same flag as position i in writeToParcel (b[13] is
        // chapterEnabled on both sides); a shifted index silently swaps two flags.
        showTitle = b[0]; showMore = b[1]; showDefinition = b[2]; showCapture = b[3]; showFastForward = b[4];
        showFullScreen = b[5]; showLock = b[6]; showNext = b[7]; showNextMedia = b[8]; showNote = b[9];
        showPip = b[10]; showSeekButtons = b[11]; showSpeed = b[12]; chapterEnabled = b[13];
        fastButtonEnabled = b[14]; lockEnabled = b[15]; noteEnabled = b[16]; shareEnabled = b[17];
        speedEnabled = b[18]; srtEnabled = b[19]; switchAudioEnabled = b[20]; switchVideoEnabled = b[21];
        business = b[22]; businessDisabled = b[23]; needBuy = b[24]; evaluateVisible = b[25];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, read back index by index in the Parcel constructor.
        dest.writeBooleanArray(new boolean[]{showTitle, showMore, showDefinition, showCapture, showFastForward,
                showFullScreen, showLock, showNext, showNextMedia, showNote, showPip, showSeekButtons, showSpeed,
                chapterEnabled, fastButtonEnabled, lockEnabled, noteEnabled, shareEnabled, speedEnabled, srtEnabled,
                switchAudioEnabled, switchVideoEnabled, business, businessDisabled, needBuy, evaluateVisible});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds through the Parcel constructor, so a received item takes every flag from the parcel
     * and none from the field defaults.
     */
    public static final Creator<PlayerViewItem> CREATOR = new Creator<PlayerViewItem>() {
        @Override
        public PlayerViewItem createFromParcel(Parcel in) {
            return new PlayerViewItem(in);
        }

        @Override
        public PlayerViewItem[] newArray(int size) {
            return new PlayerViewItem[size];
        }
    };

    public boolean isShowTitle() { return showTitle; }
    public void setShowTitle(boolean v) { showTitle = v; }
    public boolean isShowMore() { return showMore; }
    /**
     * isMoreVisible repeats isShowMore. The Visible and has getters read the enabled flags
     * (isShareVisible returns shareEnabled), so hiding share means calling setShareEnabled(false).
     */
    public boolean isMoreVisible() { return showMore; }
    public boolean isShareVisible() { return shareEnabled; }
    public boolean isSwitchAudioVisible() { return switchAudioEnabled; }
    public boolean hasChapter() { return chapterEnabled; }
    /**
     * needBuy and evaluateVisible have no setter here; they stay false unless a parcel sets them.
     */
    public boolean isNeedBuy() { return needBuy; }
    public boolean isEvaluateVisible() { return evaluateVisible; }
    public void setShowMore(boolean v) { showMore = v; }
    public boolean isShowDefinition() { return showDefinition; }
    public void setShowDefinition(boolean v) { showDefinition = v; }
    public boolean isShowCapture() { return showCapture; }
    public boolean isShowFastForward() { return showFastForward; }
    public boolean isShowFullScreen() { return showFullScreen; }
    public boolean isShowLock() { return showLock; }
    public boolean isShowNext() { return showNext; }
    public boolean isShowNextMedia() { return showNextMedia; }
    public boolean isShowNote() { return showNote; }
    public boolean isShowPip() { return showPip; }
    public boolean isShowSeekButtons() { return showSeekButtons; }
    public boolean isShowSpeed() { return showSpeed; }
    public boolean isChapterEnabled() { return chapterEnabled; }
    public boolean isFastButtonEnabled() { return fastButtonEnabled; }
    public boolean isLockEnabled() { return lockEnabled; }
    public boolean isNoteEnabled() { return noteEnabled; }
    public boolean isShareEnabled() { return shareEnabled; }
    public boolean isSpeedEnabled() { return speedEnabled; }
    public boolean isSrtEnabled() { return srtEnabled; }
    public boolean isSwitchAudioEnabled() { return switchAudioEnabled; }
    public boolean isSwitchVideoEnabled() { return switchVideoEnabled; }
    public boolean isBusiness() { return business; }
    public boolean isBusinessDisabled() { return businessDisabled; }
    // The switches a player view's owner turns on or off.
    public void setNoteEnabled(boolean v) { noteEnabled = v; }
    public void setSpeedEnabled(boolean v) { speedEnabled = v; }
    public void setChapterEnabled(boolean v) { chapterEnabled = v; }
    public void setFastButtonEnabled(boolean v) { fastButtonEnabled = v; }
    public void setSrtEnabled(boolean v) { srtEnabled = v; }
    public void setSwitchAudioEnabled(boolean v) { switchAudioEnabled = v; }
    public void setSwitchVideoEnabled(boolean v) { switchVideoEnabled = v; }
    public void setLockEnabled(boolean v) { lockEnabled = v; }
    public void setShareEnabled(boolean v) { shareEnabled = v; }
}
