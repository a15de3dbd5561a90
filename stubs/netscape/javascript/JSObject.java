// Stand-in for the browser's JavaScript bridge, a host that no machine here has. The build
// compiles with --limit-modules java.se so this class is the one the compiler sees. There is no
// browser: getWindow always throws, which the callers catch.
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {
	public static JSObject getWindow(Applet applet) {
		throw new UnsupportedOperationException("no browser hosts this applet");
	}

	public abstract Object getMember(String name);

	public abstract void setMember(String name, Object value);

	public abstract Object eval(String script);
}
