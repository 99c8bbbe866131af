package com.obdera.ixvelix.newexam.ui.chapaterexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.ixvelix.newexam.entity.ChapterListBean;
import com.obdera.ixvelix.newexam.entity.ChapterListItemBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointItemBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import app.request.builder.DataResult;
import host.AppDriver;
import host.AppRunner;
import host.ExamHosts;

/**
 * Job 3 (chapter exercise): the chapters and a chapter's points as ChapterExpandListActivity
 * requests them (requestChapterList, then the points of the chapter tapped), for a user who bought
 * the subject; the points carry their question totals.
 */
@RunWith(AppRunner.class)
public class ChapterListTest {

    @BeforeClass
    public static void stubs() throws Exception {
        ExamHosts.gateway();
    }

    private AppDriver app;

    @Before
    public void signIn() throws Exception {
        app = ExamHosts.signIn();
    }

    @SuppressWarnings("unchecked")
    private <S> DataResult<S> send(SimpleRequest<S> request, Object[] out) throws Exception {
        request.start();
        app.until(() -> out[0] != null);
        return (DataResult<S>) out[0];
    }

    @Test
    public void chaptersThenPointsOfTheFirstChapter() throws Exception {
        Object[] chapters = {null};
        SimpleRequest<ChapterListBean> list = new SimpleRequest<>(ApiEndpoint.GET_CHAPTER_LIST, r -> chapters[0] = r);
        list.getBaseType().addParam("eduSubjectID", "501");
        list.getBaseType().addParam("typeID", "1");
        list.getBaseType().addParam("bizCode", "A10001");
        DataResult<ChapterListBean> listResult = send(list, chapters);
        assertTrue(listResult.getMessage(), listResult.getSuccess());
        ChapterListBean bean = listResult.getData().get(0);
        List<ChapterListItemBean> items = bean.getGetChapterList();
        assertEquals(2, items.size());
        assertEquals("Chapter 1 Assets and liabilities", items.get(0).getChapterName());
        assertEquals("2", items.get(0).getPointCount());

        Object[] points = {null};
        SimpleRequest<ChapterPointBean> pointRequest = new SimpleRequest<>(ApiEndpoint.GET_CHAPTER_POINTS, r -> points[0] = r);
        pointRequest.getBaseType().addParam("courseID", bean.getCourseID());
        pointRequest.getBaseType().addParam("isBizCode", items.get(0).getIsBizCode());
        pointRequest.getBaseType().addParam("chapterID", items.get(0).getChapterID());
        pointRequest.getBaseType().addParam("eduSubjectID", "501");
        DataResult<ChapterPointBean> pointResult = send(pointRequest, points);
        assertTrue(pointResult.getMessage(), pointResult.getSuccess());
        List<ChapterPointItemBean> pointItems = pointResult.getData().get(0).getGetChapterPoints();
        assertEquals(2, pointItems.size());
        assertEquals("Assets", pointItems.get(0).getPointName());
        assertEquals("2", pointItems.get(0).getTotalNum()); // questions 101 and 102
        assertEquals("1", pointItems.get(1).getTotalNum());
    }
}
