/*
 * Callback that receives a VoteResult when a vote result is delivered.
 */
package app.edu.liveplayer.common.callback.vote;

import app.live.vote.model.VoteResult;

/**
 * 答题结果的回调
 */
public interface VoteResultListener {
    void onVoteResult(VoteResult voteResult);
}
