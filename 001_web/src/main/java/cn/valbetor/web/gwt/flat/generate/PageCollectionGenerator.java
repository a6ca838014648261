/*
 * Runs at GWT compile time to emit an implementation of a page-registry interface. It asks
 * PageClassFilter, built on the thread's context class loader, for the discovered classes and
 * keeps only those the TypeOracle can resolve. It then writes a class named after the interface
 * with an Impl suffix, in the same package. That class holds a nested Ginjector, PageSetting, with
 * one getter per page. The interface's methods are filled in by name: lookups of a page instance
 * or page class by full class name, and arrays of all pages, authority-unit classes and
 * authority-unit names. The generated class name goes back to the compiler.
 */
package cn.valbetor.web.gwt.flat.generate;

import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.tools.FilterResult;
import cn.valbetor.web.gwt.core.tools.PageClassFilter;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JMethod;
import com.google.gwt.inject.client.Ginjector;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 为<code>IPageCollection</code>接口在编译期生成相应的代码。
 * <p>
 * 该生成器在编译期通过对相应待生成类的命名空间的分析，从而找到所有继承自IPage类并生成相应的代码。
 * 并生成一个基于ginjector的页面实例化类，最后向<code>context</code>容器注册生成的类名并返回。
 */
public class PageCollectionGenerator extends Generator {

    /**
     * Returns the generated class name when typeName is an interface, otherwise null. The class
     * source is written only the first time, because tryCreate yields null once the class exists
     * in this context.
     */
    @Override
    public String generate(TreeLogger logger, GeneratorContext context, String typeName)
            throws UnableToCompleteException {

        JClassType classType;
        String pkgName, genTypeName;

        // Every later loop reads this one array, so all generated members come from it and keep
        // its order.
        final PageClassFilter filter = new PageClassFilter(Thread.currentThread().getContextClassLoader());
        final FilterResult[] results = filter.getPages();

        // Serves as a per-pass duplicate guard and is cleared before and after each pass, so a
        // class listed twice in the results is imported once and gets one injector getter.
        Set<String> clazzFullNames = new LinkedHashSet<String>();
        classType = context.getTypeOracle().findType(typeName);

        if (classType.isInterface() != null) {

            // 设置类名及包名
            pkgName = classType.getPackage().getName();
            // For an interface named IPageCollection, the emitted class is IPageCollectionImpl in
            // the same package, so it can implement the interface by its simple name.
            genTypeName = classType.getName() + "Impl";
            ClassSourceFileComposerFactory factory = new ClassSourceFileComposerFactory(pkgName, genTypeName);

            // 设置导入类
            factory.addImport(ArrayList.class.getName());
            factory.addImport(java.util.List.class.getName());
            factory.addImport(IPage.class.getName());

            clazzFullNames.clear();
            for (FilterResult pageClass : results) {
                // Only classes the TypeOracle can resolve are imported; the generated code names
                // pages by simple name, so each class it uses needs this import.
                if (pageClass.getC() != null && context.getTypeOracle().findType(pageClass.getC().getName()) != null) {
                    if (!clazzFullNames.contains(pageClass.getC().getName())) {
                        factory.addImport(pageClass.getC().getName());
                        clazzFullNames.add(pageClass.getC().getName());
                    }
                }
            }
            clazzFullNames.clear();

            factory.addImport(GWT.class.getName());
            factory.addImport(Ginjector.class.getName());
            factory.addImport(typeName);
            factory.addImplementedInterface(classType.getName());

            PrintWriter printWriter = context.tryCreate(logger, pkgName, genTypeName);
            if (printWriter != null) { // printWriter not null when the class doesn't exists
                SourceWriter sw = factory.createSourceWriter(context, printWriter);

                // GWT.create on the nested Ginjector produces the object whose getters supply the
                // page instances returned by getPage.
                sw.println("private PageSetting impl = GWT.create(PageSetting.class);");

                sw.println("public interface PageSetting extends Ginjector {");

                clazzFullNames.clear();
                for (FilterResult result : results) {
                    // Only PAGE results get a getter; authority units are listed later but never
                    // injected.
                    if ((result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null)
                            && result.getType() == FilterResult.PAGE) {
                        // 设置Ginjector的注入定义
                        String name = result.getC().getName();
                        if (!clazzFullNames.contains(name)) {
                            clazzFullNames.add(name);

                            sw.indent();
                            // Dots become dollar signs to build a legal, unique method name from
                            // the full class name. For example, com.x.HomePage yields
                            // getPage$com$x$HomePage() returning HomePage. Two pages with the same
                            // simple name in different packages therefore still get distinct
                            // getters.
                            name = name.replace(".", "$");
                            sw.println("public " + result.getC().getSimpleName() + " getPage$" + name + "();");
                            sw.outdent();
                        }
                    }
                }
                clazzFullNames.clear();

                sw.println("}");
                sw.println("");

                // 按类型分组：0 页面，1 权限单元类，2 权限单元名
                List<FilterResult> pages = new ArrayList<FilterResult>();
                // Results unknown to the TypeOracle are dropped here, and any type other than
                // these three is ignored.
                List<FilterResult> iunits = new ArrayList<FilterResult>();
                List<FilterResult> units = new ArrayList<FilterResult>();
                for (FilterResult result : results) {
                    if (result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null) {
                        if (result.getType() == FilterResult.PAGE) {
                            pages.add(result);
                        } else if (result.getType() == FilterResult.IUNIT) {
                            iunits.add(result);
                        } else if (result.getType() == FilterResult.UNIT) {
                            units.add(result);
                        }
                    }
                }

                // Each overridable interface method is matched by name, ignoring case, and its own
                // declaration is reprinted as the header of the generated body. A method whose
                // name matches none of the five branches gets no body written.
                for (JMethod method : classType.getOverridableMethods()) {
                    String methodDesc = method.getReadableDeclaration(false, true, true, true, true);
                    if ("getPage".equalsIgnoreCase(method.getName())) {

                        // 按类名比较，通过PageSetting返回对应的页面实例
                        sw.print(methodDesc);
                        sw.println(" {");
                        sw.indent();

                        // The first match starts a plain if and each later one is prefixed with
                        // else, giving one chain. For pages A and B the text is if (...A) {...}
                        // else if (...B) {...}, followed directly by return null; when no name
                        // matches.
                        boolean isFirst = true;
                        for (FilterResult result : pages) {
                            if (result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null) {
                                if (isFirst)
                                    isFirst = false;
                                else
                                    sw.print(" else ");

                                // The generated test reads a parameter called pageClass and
                                // compares its full name case-insensitively, so the interface's
                                // getPage declaration must use that parameter name.
                                sw.println("if (pageClass.getName().equalsIgnoreCase(\"" + result.getC().getName() + "\")) {");
                                sw.indent();
                                String name = result.getC().getName();
                                name = name.replace(".", "$");
                                // The injector getter returns the concrete page type, which is
                                // cast unchecked to the caller's T.
                                sw.println("return (T) impl.getPage$" + name + "();");
                                sw.outdent();
                                sw.print("}");
                            }
                        }

                        sw.println("return null;");
                        sw.outdent();
                        sw.println("}");

                    } else if ("getPageClass".equalsIgnoreCase(method.getName())) {

                        sw.print(methodDesc);
                        sw.println(" {");
                        sw.indent();

                        boolean isFirst = true;
                        for (FilterResult result : pages) {
                            if (result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null) {
                                if (isFirst)
                                    isFirst = false;
                                else
                                    sw.print(" else ");

                                // Same chain as getPage, but keyed on a String parameter called
                                // name and returning the page's class literal, which compiles
                                // because each page was imported.
                                sw.println("if (name.equalsIgnoreCase(\"" + result.getC().getName() + "\")) {");
                                sw.indent();
                                sw.println("return (Class<T>)" + result.getC().getSimpleName() + ".class;");
                                sw.outdent();
                                sw.print("}");
                            }
                        }

                        sw.println("return null;");
                        sw.outdent();
                        sw.println("}");

                    } else if ("getAllPages".equalsIgnoreCase(method.getName())) {

                        sw.print(methodDesc);
                        sw.println(" {");
                        sw.indent();

                        sw.indent();
                        // Builds a list of class literals in results order and returns it as a raw
                        // Class array; two pages give an array of length two.
                        sw.println("List<Class<T>> pages = new ArrayList<Class<T>>();");
                        for (FilterResult result : pages) {
                            if (result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null) {
                                sw.println("pages.add((Class<T>)" + result.getC().getSimpleName() + ".class);");
                            }
                        }
                        sw.println("return pages.toArray(new Class[pages.size()]);");
                        sw.outdent();

                        sw.println("}");

                    } else if ("getAllIAuthorityUnits".equalsIgnoreCase(method.getName())) {

                        sw.print(methodDesc);
                        sw.println(" {");
                        sw.indent();

                        sw.indent();
                        // Same pattern over the IUNIT results, yielding their class literals.
                        sw.println("List<Class<T>> units = new ArrayList<Class<T>>();");
                        for (FilterResult result : iunits) {
                            if (result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null) {
                                sw.println("units.add((Class<T>)" + result.getC().getSimpleName() + ".class);");
                            }
                        }
                        sw.println("return units.toArray(new Class[units.size()]);");
                        sw.outdent();

                        sw.println("}");

                    } else if ("getAllAuthorityUnits".equalsIgnoreCase(method.getName())) {

                        sw.print(methodDesc);
                        sw.println(" {");
                        sw.indent();

                        sw.indent();
                        sw.println("List<String> units = new ArrayList<String>();");

                        for (FilterResult result : units) {
                            if (result.getC() == null || context.getTypeOracle().findType(result.getC().getName()) != null) {
                                // UNIT results contribute only a quoted name string from
                                // getClassName rather than a class literal. An entry with no class
                                // passes the filter here and is written by name alone.
                                sw.println("units.add(\"" + result.getClassName() + "\");");
                            }
                        }
                        sw.println("return units.toArray(new String[units.size()]);");
                        sw.outdent();

                        sw.println("}");
                    }
                }
                // commit finishes the source and hands it to the context; without it the generated
                // class would not be emitted.
                sw.commit(logger);
            }
            // Returned even when tryCreate gave null, so a second request for the same interface
            // reuses the class already generated.
            return factory.getCreatedClassName();
        }
        // Types that are not interfaces get no generated class.
        return null;
    }
}
