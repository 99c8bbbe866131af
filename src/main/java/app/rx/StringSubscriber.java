/*
 * Observer of JSON strings that runs each one through ResponseConverter.convert and passes the
 * result to the subclass's onParsed.
 */
package app.rx;

import h.f.p.body.ResponseConverter;

public abstract class StringSubscriber extends BaseObserver<String> {

    public abstract void onParsed(String response);

    @Override
    public void onNext(String json) {
        String response = ResponseConverter.convert(json);
        onParsed(response);
    }
}
