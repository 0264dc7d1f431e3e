/*
 * Plain JUnit checks of the Tools random helpers. They cover the range of GetRndNum, that
 * reseeding repeats a draw, and that each RandomizeNumbers form only reorders its values.
 */
package more.funner.software.wordsearchfun;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ToolsTest {

	@Test
	public void getRndNumIsInclusiveAndASeedRepeats() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 500; i++) {
			int n = Tools.GetRndNum(5, 2);
			assertTrue(n >= 2 && n <= 5);
			seen.add(n);
		}
		// 500 draws from 2 to 5 should hit all four values, so both ends are included.
		assertEquals(4, seen.size());
		Tools.Randomize(7);
		int first = Tools.GetRndNum(1000, 0);
		Tools.Randomize(7);
		assertEquals(first, Tools.GetRndNum(1000, 0));
	}

	@Test
	public void randomizeNumbersShufflesTheGivenNumbers() {
		int[] shuffled = Tools.RandomizeNumbers(new int[] { 4, 8, 15, 16, 23, 42 }, true);
		Arrays.sort(shuffled);
		assertArrayEquals(new int[] { 4, 8, 15, 16, 23, 42 }, shuffled);
	}

	@Test
	public void randomizeNumbersFromStartKeepsEmptySlotsOnlyWhenAsked() {
		int[] withEmptys = Tools.RandomizeNumbers(3, 2, false, true);
		// Both leading slots must be zero, since every other value is positive.
		assertEquals(0, withEmptys[0] + withEmptys[1]);
		Arrays.sort(withEmptys);
		assertArrayEquals(new int[] { 0, 0, 2, 3, 4 }, withEmptys);
		int[] packed = Tools.RandomizeNumbers(3, 2, false, false);
		Arrays.sort(packed);
		assertArrayEquals(new int[] { 2, 3, 4 }, packed);
	}
}
