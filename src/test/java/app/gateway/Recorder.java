package app.gateway;

import app.rx.Observer2;

/** Keeps what a gateway call delivered to its observer. */
class Recorder extends Observer2<String> {
    String json;
    Throwable error;

    @Override
    public void onNext(String json) {
        this.json = json;
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
    }
}
