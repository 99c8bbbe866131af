/*
 * Declares the operations a client uses to drive and query an audio player in another process, and
 * the receiving side that decodes them. For each of the 37 transaction codes,
 * AudioPlayerStub.onTransact checks the interface token and reads any arguments in a fixed order.
 * It then calls the matching abstract method, writes the exception header and writes any result.
 * Callbacks arrive as binders and are turned into AudioCallbackAidl objects so the player can call
 * back into the client. Parcelables that may be null carry a leading int flag, 1 for present and 0
 * for absent. Renumbering a case or reordering its reads breaks any sender built on the current
 * layout.
 */
package app.player.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.core.player.model.PlayerItem;
import app.core.player.model.PlayerViewItem;

public interface AudioPlayerAidl extends IInterface {
    int getItemIndex(int mediaIndex) throws RemoteException;

    void skipToNext() throws RemoteException;

    void skipToPrevious() throws RemoteException;

    int getBufferPercent() throws RemoteException;

    void play() throws RemoteException;

    PlayerItem getPlayerItem() throws RemoteException;

    /**
     * Code 23; the stub reads index, value and flag in that order.
     */
    void setEqualizerBand(int index,int value,int flag) throws RemoteException;

    void stop() throws RemoteException;

    void seekTo(int i) throws RemoteException;

    int getItemCount(int mediaIndex) throws RemoteException;

    int getCurrentIndex() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    /**
     * Code 32; the item index crosses as an int, followed by the position as a long.
     */
    void seekToItem(int itemIndex, long position) throws RemoteException;

    /**
     * Code 9; the boolean crosses as an int in both directions, and the returned value goes back
     * in the reply.
     */
    boolean setShuffleEnabled(boolean shuffle) throws RemoteException;

    void release() throws RemoteException;

    void clearQueue() throws RemoteException ;

    boolean isMuted() throws RemoteException;

    boolean isBuffering() throws RemoteException;

    void fastForward() throws RemoteException;

    void setRepeatMode(int repeatMode) throws RemoteException;
    void resumeLoading() throws RemoteException;
    void setVolume(float volume) throws RemoteException;

    /**
     * Code 1; the stub rebuilds the list with PlayerItem.CREATOR and reads startIdx after it.
     */
    void setPlaylist(List<PlayerItem> playListItems, int startIdx) throws RemoteException;

    void prepare() throws RemoteException;

    float getSpeed() throws RemoteException;

    void pause() throws RemoteException;

    /**
     * Code 33; a null result reaches the caller as the 0 flag.
     */
    PlayerViewItem getPlaybackState() throws RemoteException;

    void rewind() throws RemoteException;

    /**
     * Code 34; accepts null, which is sent as the 0 flag.
     */
    void setPlaybackInfo(PlayerViewItem playerViewItem) throws RemoteException;

    /**
     * Code 20; receives the callback rebuilt by asInterface, which is null when a null binder was
     * sent.
     */
    void unregisterCallback(AudioCallbackAidl callback) throws RemoteException;

    void restart() throws RemoteException;

    /**
     * Code 19; receives a local callback object or a new proxy, or null for a null binder.
     */
    void registerCallback(AudioCallbackAidl callback) throws RemoteException;

    /**
     * Code 36 returns a long, while getPosition (code 15) returns an int.
     */
    long getCurrentPositionMs() throws RemoteException;
    int getPosition() throws RemoteException;

    int getDuration() throws RemoteException;

    int getVolumeLevel() throws RemoteException;

    boolean isPlaying() throws RemoteException;
    abstract class AudioPlayerStub extends Binder implements AudioPlayerAidl {
         /**
          * Attaching lets queryLocalInterface return this stub to callers in the same process, so
          * they call it directly without marshalling.
          */
         public AudioPlayerStub() {this.attachInterface(this, "com.obdera.briderix.IAudioAidlInterface");}

         @Override
         public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Scratch locals shared by several cases; each case assigns a value before reading it.
            int freq;
            boolean booleanResult;
            int result;
            switch(code) {
                case 1:
                    ArrayList<PlayerItem> mPlaylist;
                    int mediaIndex;
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // createTypedArrayList reads a length and then each item through CREATOR; a
                    // null list written by writeTypedList comes back as null.
                    mPlaylist = data.createTypedArrayList(PlayerItem.CREATOR);
                    // The start index follows the list in the Parcel, so the sender must write it
                    // after the list.
                    mediaIndex = data.readInt();
                    setPlaylist(mPlaylist, mediaIndex);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    play();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    pause();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    stop();
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    freq = data.readInt();
                    seekTo(freq);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    skipToNext();
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    prepare();
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    release();
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // Any nonzero int counts as true.
                    boolean shuffleEnabled = data.readInt() != 0;
                    booleanResult = setShuffleEnabled(shuffleEnabled);
                    reply.writeNoException();
                    // A boolean result goes out as 1 or 0 after the exception header.
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case 10:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    float volume = data.readFloat();
                    setVolume(volume);
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    boolean muted = data.readInt() != 0;
                    setMuted(muted);
                    reply.writeNoException();
                    return true;
                case 12:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    float speed = getSpeed();
                    reply.writeNoException();
                    reply.writeFloat(speed);
                    return true;
                case 13:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    restart();
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    PlayerItem playerItem = getPlayerItem();
                    reply.writeNoException();
                    // A 1 flag precedes a present item and a lone 0 stands for null, so the reader
                    // checks the flag before calling CREATOR.
                    if(playerItem != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        playerItem.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 15:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getPosition();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 16:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getDuration();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 17:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    booleanResult = isMuted();
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case 18:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    booleanResult = isBuffering();
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case 19:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // The binder becomes the local callback object if it lives in this process,
                    // otherwise a new AudioCallbackProxy; a null binder gives a null callback.
                    registerCallback(AudioCallbackAidl.AudioCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 20:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // For a remote client this proxy is a different object from the one passed at
                    // registration, so matching it to the registered callback has to go through
                    // asBinder.
                    unregisterCallback(AudioCallbackAidl.AudioCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 21:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getItemIndex(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 22:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getItemCount(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 23:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // Arguments are evaluated left to right, so the three ints go to index, value
                    // and flag in the order they were written.
                    setEqualizerBand(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 24:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    booleanResult = isPlaying();
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case 25:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getCurrentIndex();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 26:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    skipToPrevious();
                    reply.writeNoException();
                    return true;
                case 27:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    rewind();
                    reply.writeNoException();
                    return true;
                case 28:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getVolumeLevel();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 29:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    resumeLoading();
                    reply.writeNoException();
                    return true;
                case 30:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    fastForward();
                    reply.writeNoException();
                    return true;
                case 31:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    clearQueue();
                    reply.writeNoException();
                    return true;
                case 32:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // Reads an int and then a long, matching the parameter order of seekToItem.
                    seekToItem(data.readInt(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 33:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    PlayerViewItem playerViewItem = getPlaybackState();
                    reply.writeNoException();
                    if (playerViewItem != null) {
                        reply.writeInt(1);
                        playerViewItem.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 34:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // Mirrors the flag scheme of case 33: 0 passes null to setPlaybackInfo, and
                    // any other value reads a PlayerViewItem.
                    PlayerViewItem playbackInfo = data.readInt() != 0 ? PlayerViewItem.CREATOR.createFromParcel(data) : null;
                    setPlaybackInfo(playbackInfo);
                    reply.writeNoException();
                    return true;
                case 35:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    result = getBufferPercent();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 36:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    // Unlike getPosition in case 15, this result is written as a long.
                    long time = getCurrentPositionMs();
                    reply.writeNoException();
                    reply.writeLong(time);
                    return true;
                case 37:
                    data.enforceInterface("com.obdera.briderix.IAudioAidlInterface");
                    freq = data.readInt();
                    setRepeatMode(freq);
                    reply.writeNoException();
                    return true;
                // Answers getInterfaceDescriptor with the descriptor string.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.obdera.briderix.IAudioAidlInterface");
                    return true;
                default:
                    // Codes outside 1–37 go to Binder, which handles its system transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

         /**
          * The stub is its own binder, so handing it out as an IBinder exposes these methods to
          * other processes.
          */
         @Override
         public IBinder asBinder() {return this;}
    }
}
