package com.ixdefen.utils.xml;

import org.xml.sax.AttributeList;

/**
 * This class is similar to {@link XmlAttributes} in that it is an implementation of the SAX {@link AttributeList}
 * interface. However this class has an always sorted index.
 * 
 */
public class SortedAttributes implements AttributeList
{
	private AttributeList attributes = new XmlAttributes();

	/**
	 * This array of integers contains the order to re-present the contained attributes by index in an order by
	 * attribute name.
	 */
	private int[] sortedIndexes;

	/**
	 * flag to state that a sort is needed.
	 */
	private boolean sortPending = false;

	/**
	 * Empty Constructor -- we initially construct the XmlAttributes but cannot add any attributes as yet.
	 */
	public SortedAttributes() {
	}

	/**
	 * constructor which takes an existing set of attributes to keep hold of.
	 * 
	 * @param p_oNewAttributes
	 *            the attributes to retain
	 */
	public SortedAttributes(AttributeList p_oNewAttributes)
	{
		attributes = p_oNewAttributes;
		// configure wrapper
		attributes = new XmlAttributes(p_oNewAttributes);

		// we need an index order sort
		sortPending = true;
	}

	/**
	 * This method re-populates the sorted indexes to be simple contiguous references matching the attributes contained
	 * within the underlying list.
	 */
	private void resetIndexOrder()
	{
		int size = attributes.getLength();

		// construct a new index order to reflect changes in the attributes list.
		sortedIndexes = new int[size];
		for (int i = 0; i < size; i++)
		{
			sortedIndexes[i] = i;
		}
	}

	/**
	 * re-orders the indexes into an order by attribute name.
	 */
	private void sortIndexOrder()
	{
		// make sure we can find all attributes.
		resetIndexOrder();

		int len = sortedIndexes.length;

		// simple exchange sort by name
		for (int i = 0; i < len; i++)
		{
			for (int j = i + 1; j < len; j++)
			{
				if (attributes.getName(sortedIndexes[i]).compareTo(attributes.getName(sortedIndexes[j])) > 0)
				{
					int stored = sortedIndexes[i];

					sortedIndexes[i] = sortedIndexes[j];
					sortedIndexes[j] = stored;
				}
			}
		}

		// sorted ordered arrangement just constructed.
		sortPending = false;
	}

	//
	// Method implementations to comply with AttributeList interface requirement.
	//

	@Override
	public int getLength()
	{
		return attributes.getLength();
	}

	@Override
	public String getName(int p_iIndex)
	{
		// process if needed, and make sure we use the indexes!
		if (sortPending)
			sortIndexOrder();

		return attributes.getName(sortedIndexes[p_iIndex]);
	}

	@Override
	public String getType(int p_iIndex)
	{
		// make sure we find their names in the right order
		if (sortPending)
			sortIndexOrder();

		return attributes.getType(sortedIndexes[p_iIndex]);
	}

	@Override
	public String getType(String p_strName)
	{
		return attributes.getType(p_strName);
	}

	@Override
	public String getValue(int p_iIndex)
	{
		// make sure we find their names in the right order
		if (sortPending)
			sortIndexOrder();

		return attributes.getValue(sortedIndexes[p_iIndex]);
	}

	@Override
	public String getValue(String p_strName)
	{
		return attributes.getValue(p_strName);
	}

	@Override
	public boolean equals(Object p_oOther)
	{
		boolean blnReturn = false;

		if (this == p_oOther)
		{
			blnReturn = true;
		}
		else if (p_oOther != null && p_oOther instanceof SortedAttributes)
		{
			SortedAttributes oOther = (SortedAttributes) p_oOther;

			// make sure lengths are equal and if so check the contents thru proxied methods to ensure ordering.
			int iLength = getLength();
			if (iLength == oOther.getLength())
			{
				// make sure we find their names in the right order
				if (sortPending)
					sortIndexOrder();

				boolean blnNotEqual = false;

				for (int i = 0; i < iLength && !blnNotEqual; i++)
				{
					if (getName(i).equals(oOther.getName(i)))
					{
						if (getValue(i).equals(oOther.getValue(i)))
						{
							if (!getType(i).equals(oOther.getType(i)))
							{
								blnNotEqual = true;
							}
						}
						else
						{
							blnNotEqual = true;
						}
					}
					else
					{
						blnNotEqual = true;
					}
				}

				if (!blnNotEqual)
					blnReturn = true;
			}
		}

		return blnReturn;
	}
}
