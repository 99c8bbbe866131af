/*
 * Builds the request for the user's course-subject list: createOrder supplies the order, and
 * createProvider hands baseType and this builder to SubjectListProvider, which does the fetching.
 */
package app.course.cware.db;

import com.obdera.baselib.entity.CourseSubject;

import app.course.subject.SubjectListProvider;
import app.request.builder.BaseBuilder;
import app.request.builder.DataCallBack;
import app.request.builder.RequestOrder;
import app.request.provider.BaseProvider;
import app.request.type.BaseType;

public class CourseSubjectLoader extends BaseBuilder<CourseSubject> {

    public CourseSubjectLoader(BaseType baseType, DataCallBack listener) {
        super(baseType, listener);
    }

    @Override
    public RequestOrder createOrder() {
        // The order is typed to CourseSubject to match the builder's generic type.
        return new RequestOrder<CourseSubject>(0);
    }

    @Override
    public BaseProvider createProvider() {
        return new SubjectListProvider(baseType,this);
    }
}
