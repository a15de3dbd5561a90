package com.ixdefen.utils;

import java.util.regex.Pattern;

/**
 * Matches text against a regular expression. The text matches when the expression is found
 * anywhere in it.
 */
public class CPatternMatcher
{
	private final Pattern m_oPattern;

	/**
	 * @param p_strPattern a regular expression.
	 * @throws java.util.regex.PatternSyntaxException if the expression is not valid.
	 */
	public CPatternMatcher(String p_strPattern)
	{
		m_oPattern = Pattern.compile(p_strPattern);
	}

	/**
	 * @param p_strText the text to check; null never matches.
	 * @return true when the expression is found in the text.
	 */
	public boolean isMatch(String p_strText)
	{
		return p_strText != null && m_oPattern.matcher(p_strText).find();
	}
}
