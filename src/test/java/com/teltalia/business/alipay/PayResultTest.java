/*
 * Checks how PayResult parses the key={value} answer string: resultStatus as an int and memo as
 * text.
 */
package com.teltalia.business.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The pay answer's status and memo, as PayResultHandler reads them. */
public class PayResultTest {

	@Test
	public void readsStatusAndMemo() {
		// The memo keeps its inner semicolon, so the parser does not split the value on every ';'.
		PayResult r = new PayResult("resultStatus={9000};memo={ok;done};result={{\"a\":1}}");
		assertEquals(9000, r.getResultStatus());
		assertEquals("ok;done", r.getResultMessage());
	}

	@Test
	public void missingOrBadStatusIsMinusOne() {
		// Null input, a non-numeric status and a string with no fields give -1 or a null memo
		// instead of throwing.
		assertEquals(-1, new PayResult(null).getResultStatus());
		assertEquals(-1, new PayResult("resultStatus={x};memo={m}").getResultStatus());
		assertNull(new PayResult("garbage").getResultMessage());
	}
}
