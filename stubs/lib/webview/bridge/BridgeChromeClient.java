package lib.webview.bridge;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Safe Java-JS WebView Bridge's InjectedChromeClient.
 *
 * <p>The bridge class's page-callable methods are its {@code public static} methods whose first
 * parameter is a {@link WebView}. Once a page has loaded past 25 %, a script defines
 * {@code window.<injectedName>} with one function per method name; a call such as
 * {@code teltalia.pay("order", function (r) {...})} becomes a {@code prompt} whose message is
 * <pre>{"method":"pay","types":["string","function"],"args":["order",0]}</pre>
 * Page functions are kept in the script's queue and passed by their index.
 *
 * <p>{@link #onJsPrompt} answers such a prompt: it picks the method with that name whose parameters
 * (after the WebView) fit the page's arguments, calls it with the view, the arguments and, for a
 * function, a {@link JsCallback} (or the JsCallback subtype the method declares) that calls back
 * into the page, and confirms the prompt with
 * <pre>{"code":200,"result":...}</pre> (500 with a message when no method fits or it throws).
 * Prompts that are not bridge calls go to the default handling. Types: string, number (int, long,
 * float, double and their boxes), boolean, object (Gson JsonObject/JsonArray/JsonElement,
 * org.json JSONObject/JSONArray or its JSON text as String), null (any reference type); without
 * a "types" array they are read off the JSON arguments.
 */
public class BridgeChromeClient extends WebChromeClient {

	private static final String TAG = "BridgeChromeClient";

	private final String injectedName;
	private final Class<?> injectedCls;
	private final Map<String, List<Method>> methods = new LinkedHashMap<String, List<Method>>();
	private boolean injected;

	public BridgeChromeClient(String injectedName, Class injectedCls) {
		this.injectedName = injectedName;
		this.injectedCls = injectedCls;
		for (Method m : injectedCls.getMethods()) {
			Class<?>[] params = m.getParameterTypes();
			if (Modifier.isStatic(m.getModifiers()) && params.length > 0
					&& WebView.class.isAssignableFrom(params[0])) {
				List<Method> list = methods.get(m.getName());
				if (list == null) {
					list = new ArrayList<Method>();
					methods.put(m.getName(), list);
				}
				list.add(m);
			}
		}
	}

	public String getInjectedName() {
		return injectedName;
	}

	public Class<?> getInjectedClass() {
		return injectedCls;
	}

	/** The names the page can call. */
	public java.util.Set<String> getMethodNames() {
		return java.util.Collections.unmodifiableSet(methods.keySet());
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Each new page starts below 25 %, so the script is loaded once per page.
		if (newProgress <= 25) {
			injected = false;
		} else if (!injected) {
			view.loadUrl(getPreloadInterfaceJs());
			injected = true;
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
			JsPromptResult result) {
		JsonObject call = parseCall(message);
		if (call == null) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		String answer = call(view, call);
		if (result != null) {
			result.confirm(answer);
		}
		return true;
	}

	/** Answers one prompt message; the JSON reply that confirms the prompt. */
	public String call(WebView view, String message) {
		JsonObject call = parseCall(message);
		if (call == null) {
			return reply(500, new JsonPrimitive("not a bridge call: " + message));
		}
		return call(view, call);
	}

	private static JsonObject parseCall(String message) {
		if (message == null) {
			return null;
		}
		try {
			JsonElement e = JsonParser.parseString(message);
			if (e.isJsonObject()) {
				JsonObject o = e.getAsJsonObject();
				JsonElement m = o.get("method");
				if (m != null && m.isJsonPrimitive() && m.getAsJsonPrimitive().isString()) {
					return o;
				}
			}
		} catch (RuntimeException ignored) {
			// not JSON: an ordinary prompt
		}
		return null;
	}

	private String call(WebView view, JsonObject call) {
		String name = call.get("method").getAsString();
		JsonArray args = call.has("args") && call.get("args").isJsonArray() ? call.getAsJsonArray("args")
				: new JsonArray();
		JsonArray types = call.has("types") && call.get("types").isJsonArray() ? call.getAsJsonArray("types")
				: null;
		List<Method> candidates = methods.get(name);
		if (candidates != null) {
			for (Method m : candidates) {
				Object[] values = convert(view, m, args, types);
				if (values == null) {
					continue;
				}
				try {
					Object ret = m.invoke(null, values);
					return reply(200, ret == null ? JsonNull.INSTANCE : toJson(ret));
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause() != null ? e.getCause() : e;
					Log.w(TAG, injectedName + "." + name + " threw", cause);
					return reply(500, new JsonPrimitive("method " + name + " threw: " + cause));
				} catch (IllegalAccessException e) {
					return reply(500, new JsonPrimitive("method " + name + " not accessible: " + e));
				}
			}
		}
		Log.w(TAG, "no method " + name + " for " + args + " in " + injectedCls.getName());
		return reply(500, new JsonPrimitive("not found method " + name + " taking " + (types != null ? types : args)));
	}

	private static JsonElement toJson(Object ret) {
		if (ret instanceof JsonElement) {
			return (JsonElement) ret;
		}
		if (ret instanceof org.json.JSONObject || ret instanceof org.json.JSONArray) {
			return JsonParser.parseString(ret.toString());
		}
		return new Gson().toJsonTree(ret);
	}

	private static String reply(int code, JsonElement result) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.add("result", result);
		return o.toString();
	}

	private static String typeOf(JsonElement v) {
		if (v == null || v.isJsonNull()) {
			return "null";
		}
		if (v.isJsonPrimitive()) {
			JsonPrimitive p = v.getAsJsonPrimitive();
			return p.isString() ? "string" : p.isNumber() ? "number" : "boolean";
		}
		return "object";
	}

	/** The arguments for m, or null if the page's arguments do not fit it. */
	private Object[] convert(WebView view, Method m, JsonArray args, JsonArray types) {
		Class<?>[] params = m.getParameterTypes();
		if (params.length != args.size() + 1) {
			return null;
		}
		Object[] values = new Object[params.length];
		values[0] = view;
		for (int i = 0; i < args.size(); i++) {
			JsonElement v = args.get(i);
			String type = types != null && i < types.size() && !types.get(i).isJsonNull()
					? types.get(i).getAsString() : typeOf(v);
			Object[] out = new Object[1];
			if (!convertOne(view, params[i + 1], type, v, out)) {
				return null;
			}
			values[i + 1] = out[0];
		}
		return values;
	}

	private boolean convertOne(WebView view, Class<?> p, String type, JsonElement v, Object[] out) {
		try {
			if ("undefined".equals(type) || "null".equals(type) || v == null || v.isJsonNull()) {
				out[0] = null;
				return !p.isPrimitive();
			}
			if ("function".equals(type)) {
				if (!JsCallback.class.isAssignableFrom(p) || Modifier.isAbstract(p.getModifiers())) {
					return false;
				}
				Constructor<?> c = p.getConstructor(WebView.class, String.class, int.class);
				out[0] = c.newInstance(view, injectedName, v.getAsInt());
				return true;
			}
			if ("string".equals(type)) {
				if (p == String.class || p == Object.class || p == CharSequence.class) {
					out[0] = v.getAsString();
					return true;
				}
				return false;
			}
			if ("number".equals(type)) {
				double d = v.getAsDouble();
				boolean integral = d == Math.rint(d) && !Double.isInfinite(d);
				if ((p == int.class || p == Integer.class) && integral && d >= Integer.MIN_VALUE
						&& d <= Integer.MAX_VALUE) {
					out[0] = v.getAsInt();
				} else if ((p == long.class || p == Long.class) && integral) {
					out[0] = v.getAsLong();
				} else if (p == double.class || p == Double.class || p == Object.class || p == Number.class) {
					out[0] = d;
				} else if (p == float.class || p == Float.class) {
					out[0] = (float) d;
				} else {
					return false;
				}
				return true;
			}
			if ("boolean".equals(type)) {
				if (p == boolean.class || p == Boolean.class || p == Object.class) {
					out[0] = v.getAsBoolean();
					return true;
				}
				return false;
			}
			if ("object".equals(type)) {
				if (p.isInstance(v) && p != Object.class) {
					out[0] = v;
				} else if (p == JsonElement.class || p == Object.class) {
					out[0] = v;
				} else if (p == String.class) {
					out[0] = v.toString();
				} else if (p == org.json.JSONObject.class && v.isJsonObject()) {
					out[0] = new org.json.JSONObject(v.toString());
				} else if (p == org.json.JSONArray.class && v.isJsonArray()) {
					out[0] = new org.json.JSONArray(v.toString());
				} else {
					return false;
				}
				return true;
			}
		} catch (Exception e) {
			Log.w(TAG, "argument " + v + " does not fit " + p.getName(), e);
		}
		return false;
	}

	/**
	 * The javascript: URL that defines {@code window.<injectedName>}: one function per method name,
	 * each turning its call into a bridge prompt, plus {@code callback(index, permanent, args...)}
	 * for {@link JsCallback}.
	 */
	public String getPreloadInterfaceJs() {
		StringBuilder names = new StringBuilder("[");
		for (String n : methods.keySet()) {
			if (names.length() > 1) {
				names.append(',');
			}
			names.append(new Gson().toJson(n));
		}
		names.append(']');
		String quotedName = new Gson().toJson(injectedName);
		return "javascript:(function(w){"
				+ "var b={queue:[],callback:function(){var a=Array.prototype.slice.call(arguments,0);"
				+ "var i=a.shift();var keep=a.shift();var f=this.queue[i];if(f){f.apply(this,a);}"
				+ "if(!keep){delete this.queue[i];}}};"
				+ names + ".forEach(function(n){b[n]=function(){"
				+ "var args=Array.prototype.slice.call(arguments,0);var types=[];"
				+ "for(var i=0;i<args.length;i++){var a=args[i];"
				+ "var t=(a===null||a===undefined)?'null':typeof a;"
				+ "if(t=='function'){var q=b.queue.length;b.queue[q]=a;args[i]=q;}"
				+ "else if(t=='null'){args[i]=null;}types.push(t);}"
				+ "var r=JSON.parse(prompt(JSON.stringify({method:n,types:types,args:args})));"
				+ "if(r.code!=200){throw " + quotedName + "+' call error, code:'+r.code+', message:'+r.result;}"
				+ "return r.result;};});"
				+ "w[" + quotedName + "]=b;})(window);";
	}
}
