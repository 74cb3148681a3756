/*
 * Plain holder for a single public mutable int, SCORE, starting at zero.
 */
package com.mideren;

public class ScoreActivity {
 public int SCORE=0;
}
