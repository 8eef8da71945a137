package com.teltalia.business.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alipay answers are read into status, memo and result; the stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

	@After
	public void tearDown() {
		PayTask.setNextAnswerForTest(null);
	}

	@Test
	public void readsTheUnpaidAnswer() {
		PayResult r = new PayResult(PayTask.UNPAID);
		assertEquals(6001, r.getResultStatus());
		assertEquals("用户中途取消", r.getResultMessage());
		assertEquals("", r.getResult());
	}

	@Test
	public void keepsBracesAndSemicolonsInsideValues() {
		PayResult r = new PayResult("resultStatus={9000};memo={ok;done};result={{\"a\":{\"b\":1}}}");
		assertEquals(9000, r.getResultStatus());
		assertEquals("ok;done", r.getResultMessage());
		assertEquals("{\"a\":{\"b\":1}}", r.getResult());
	}

	@Test
	public void missingOrBadStatusIsUnknown() {
		assertEquals(PayResult.UNKNOWN_STATUS, new PayResult(null).getResultStatus());
		assertEquals(PayResult.UNKNOWN_STATUS, new PayResult("garbage").getResultStatus());
		assertEquals(PayResult.UNKNOWN_STATUS, new PayResult("resultStatus={x};memo={m}").getResultStatus());
		assertNull(new PayResult("garbage").getResultMessage());
	}

	@Test
	public void standInAnswersUnpaidUnlessATestSetsTheNextAnswerOnce() {
		PayTask task = new PayTask(null);
		assertEquals(PayTask.UNPAID, task.pay("order-1"));
		assertEquals("order-1", PayTask.getLastOrderInfoForTest());
		PayTask.setNextAnswerForTest("resultStatus={9000};memo={};result={}");
		assertEquals(9000, new PayResult(task.pay("order-2")).getResultStatus());
		assertEquals(PayTask.UNPAID, task.pay("order-3"));
	}
}
