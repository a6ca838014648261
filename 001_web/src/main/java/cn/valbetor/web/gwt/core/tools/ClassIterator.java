/*
 * Scans the class path for classes under a package prefix and sorts them with a pluggable filter.
 * getClassNames asks the class loader for every root of the prefix path. Jar roots are read entry
 * by entry, and directory roots are walked recursively. Each class name found passes through
 * contengFilter, which loads the class, asks the ClassFilter for a type and records a
 * FilterResult. It also records one UNIT result for each ResourceUnit field of a kept class.
 */
package cn.valbetor.web.gwt.core.tools;

import cn.valbetor.web.gwt.core.client.authority.ResourceUnit;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassIterator
{
	private ClassLoader classLoader;

	private ClassFilter classFilter;

	private String pkgPrefix;

	/**
	 * Substrings that a class name must all contain to be scanned.
	 */
	private String[] pkgTags;

	public ClassIterator(ClassLoader classLoader, String pkgPrefix, String... pkgTags)
	{
		this.classLoader = classLoader;
		this.pkgPrefix = pkgPrefix;
		this.pkgTags = pkgTags;
	}

	public void setClassFilter(ClassFilter classFilter)
	{
		this.classFilter = classFilter;
	}

	/**
	 * 获得当前路径下所有的Class对象
	 * 
	 * @return 过滤结果数组
	 */
	public FilterResult[] getClassNames()
	{
		List<FilterResult> result = getClassFromPackageWithFilter();
		return result.toArray(new FilterResult[result.size()]);
	}

	/**
	 * With no tags, every class passes. Otherwise every tag must occur in the name; for example,
	 * tag "client" passes "cn.valbetor.x.client.Page".
	 */
	private boolean hasTag(String className)
	{
		if (pkgTags == null || pkgTags.length == 0)
		{
			return true;
		}
		if (className == null)
		{
			return false;
		}
		for (String t : pkgTags)
		{
			if (className.indexOf(t) < 0)
			{
				return false;
			}
		}
		return true;

	}

	/**
	 * Classes are loaded without initialization, so their static initializers do not run. Enums,
	 * interfaces and anonymous classes are skipped.
	 */
	private void contengFilter(String className, List<FilterResult> results)
	{
		if (hasTag(className) && className.startsWith(pkgPrefix))
		{
			Class<?> pageClass;
			try
			{

				pageClass = Class.forName(className, false, classLoader);
				if (pageClass.isEnum() || pageClass.isInterface() || pageClass.isAnonymousClass())
				{
					return;
				}

				int load = -1;
				// Filter result PAGE or IUNIT keeps the class under that type, and any other
				// result drops it. With no filter set, every loaded class is kept with type NULL.
				if (classFilter != null)
				{
					load = classFilter.filter(pageClass);
					if (load == FilterResult.PAGE)
					{
						results.add(new FilterResult(pageClass, FilterResult.PAGE));
						addAuthorityUnit(pageClass, results);
						return;
					}
					else if (load == FilterResult.IUNIT)
					{
						results.add(new FilterResult(pageClass, FilterResult.IUNIT));
						addAuthorityUnit(pageClass, results);

					}
					else
					{
						return;
					}
				}
				else
				{
					results.add(new FilterResult(pageClass, FilterResult.NULL));
					addAuthorityUnit(pageClass, results);
					return;
				}
			}
			catch (Exception e)
			{
				return;
			}
			catch (LinkageError e)
			{
				return;
			}

		}
	}

	/**
	 * Only fields declared on the class itself are checked, not inherited ones. Each match is
	 * recorded as "className[fieldName]".
	 */
	private void addAuthorityUnit(Class<?> clazz, List<FilterResult> results)
	{
		for (Field field : clazz.getDeclaredFields())
		{
			if (field.getType() == ResourceUnit.class)
			{
				results.add(new FilterResult(clazz.getName() + "[" + field.getName() + "]"));
			}
		}
	}

	/**
	 * 从包package中获取所有的Class
	 * 
	 * @return
	 */
	private List<FilterResult> getClassFromPackageWithFilter()
	{
		// 结果集合
		List<FilterResult> results = new ArrayList<FilterResult>();
		// 获取包的名字 并进行替换
		String packageDirName = pkgPrefix.replace('.', '/');
		// 定义一个枚举的集合 并进行循环来处理这个目录下的things
		Enumeration<URL> resources = null;
		try
		{
			// Several roots can be returned when the package spans more than one jar or directory;
			// each root is scanned in turn.
			resources = classLoader.getResources(packageDirName);
		}
		catch (IOException e1)
		{
			return results;
		}
		// 循环迭代下去
		while (resources.hasMoreElements())
		{
			// 获取下一个元素
			URL url = resources.nextElement();
			// 得到协议的名称
			String protocol = url.getProtocol();
			// The whole jar is listed, and entries are kept by prefix. Names containing "$" are
			// excluded, so nested classes are never scanned.
			if ("jar".equals(protocol))
			{
				// 如果是jar包文件
				// 定义一个JarFile
				JarFile jar = null;
				try
				{
					JarURLConnection conn = (JarURLConnection) url.openConnection();
					jar = conn.getJarFile();

				}
				catch (IOException e)
				{
					continue;
				}

				// 从此jar包 得到一个枚举类
				java.util.Enumeration<JarEntry> entry = jar.entries();
				// 同样的进行循环迭代
				while (entry.hasMoreElements())
				{
					// 获取jar里的一个实体 可以是目录 和一些jar包里的其他文件 如META-INF等文件
					JarEntry jarEntry = entry.nextElement();
					String entryName = jarEntry.getName();
					// 如果以.class文件 而且不是目录
					if (entryName.startsWith(packageDirName) && entryName.endsWith(".class") && entryName.indexOf("$") == -1)
					{

						// 去掉后面的".class" 获取真正的类名
						String className = entryName.replace('/', '.').substring(0, entryName.length() - 6);
						contengFilter(className, results);
					}
				}

			}
			else if ("file".equals(protocol))
			{
				// 获取包的物理路径
				String filePath = null;
				try
				{
					// Decoding turns escapes such as "%20" in the URL back into a usable file
					// path.
					filePath = URLDecoder.decode(url.getFile(), "UTF-8");
				}
				catch (UnsupportedEncodingException e)
				{
					continue;
				}
				// 以文件的方式扫描整个包下的文件 并添加到集合中
				File rootDirectory = new File(filePath);
				// The filter argument is passed as null; contengFilter uses the classFilter field
				// instead.
				getClassFromDirectory(pkgPrefix, rootDirectory, null, results);

			}

		}
		return results;
	}

	/**
	 * 以文件的形式来获取包下的所有Class
	 * 
	 * @param packageName
	 * @param directory
	 * @param filter
	 * @param results
	 */
	private void getClassFromDirectory(String packageName, File directory, ClassFilter filter, List<FilterResult> results)
	{
		if (!directory.exists() || !directory.isDirectory())
		{
			return;
		}
		// 如果存在 就获取包下的所有文件 包括目录
		File[] files = directory.listFiles(new FileFilter()
		{
			// 自定义过滤规则 如果可以循环(包含子目录) 或则是以.class结尾的文件(编译好的java类文件)
			public boolean accept(File pathname)
			{
				// && binds tighter than ||, so every directory is accepted, and files are accepted
				// only if they end in ".class" and have no "$".
				return pathname.isDirectory() || pathname.getName().endsWith(".class") && pathname.getName().indexOf("$") == -1;
			}
		});
		// 循环所有文件
		for (File file : files)
		{
			// 如果是目录 则继续扫描
			if (file.isDirectory())
			{
				// The directory name is appended to the package name, so the class names mirror
				// the folder nesting.
				getClassFromDirectory(packageName + "." + file.getName(), file, filter, results);
			}
			else
			{
				// 如果是java类文件 去掉后面的.class 只留下类名
				String className = packageName + '.' + file.getName().substring(0, file.getName().length() - 6);
				// 添加到集合中去
				contengFilter(className, results);

			}
		}
	}

	/**
	 * 过滤器
	 */
	public interface ClassFilter
	{
		/**
		 * 
		 * 
		 * @param c 当前Class
		 * @return 返回结果 0 作为页面加入， 1 作为IUNIT加入， 其他 忽略
		 */
		public int filter(final Class<?> c);
	}

	/**
	 * Prints each page class name, and the "class[field]" text for unit entries.
	 */
	public static void main(String[] args)
	{

		PageClassFilter iterator = new PageClassFilter(Thread.currentThread().getContextClassLoader());
		FilterResult[] results = iterator.getPages();
		for (FilterResult result : results)
		{
			System.out.println(result.getC() != null ? result.getC().getName(): result.getClassName());
		}
	}
}
