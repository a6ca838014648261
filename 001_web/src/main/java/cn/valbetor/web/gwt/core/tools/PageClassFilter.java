/*
 * Finds page classes on the class path by running a ClassIterator over "cn.valbetor" with a filter
 * that marks concrete classes implementing IPage. Every result of the filter is either PAGE or -1.
 */
package cn.valbetor.web.gwt.core.tools;

import cn.valbetor.web.gwt.core.client.res.IPage;

import java.lang.reflect.Modifier;

public class PageClassFilter
{

	private ClassLoader classLoader;

	public PageClassFilter(ClassLoader classLoader)
	{
		this.classLoader = classLoader;
	}

	ClassIterator.ClassFilter classFilter = new ClassIterator.ClassFilter()
	{
		public int filter(final Class<?> c)
		{
			// Abstract classes are never pages.
			if (Modifier.isAbstract(c.getModifiers()))
			{
				return -1;
			}
			Class<?> iteClass = c;
			// The interfaces of the class and of its superclasses are checked, but not those of
			// Object. Only interfaces named directly in an implements clause are compared, so an
			// interface that extends IPage is not matched. Names are compared rather than Class
			// objects, so an IPage from another class loader still matches.
			do
			{
				for (Class<?> interfaces : iteClass.getInterfaces())
				{
					if (IPage.class.getName().equals(interfaces.getName()))
					{
						return FilterResult.PAGE;
					}
				}
				iteClass = iteClass.getSuperclass();
			}
			while (iteClass.getSuperclass() != null);
			return -1;

		}
	};

	public FilterResult[] getPages()
	{
		// Only classes under cn.valbetor whose names contain "client" are scanned.
		ClassIterator classIterator = new ClassIterator(classLoader, "cn.valbetor", "client");
		classIterator.setClassFilter(classFilter);
		return classIterator.getClassNames();
	}

}
