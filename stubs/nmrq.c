/*
 * Stand-in for the game's native engine libnmrq.so, which is not part of this source.
 * It defines every native method of AnI2dActivity and WSdkPlatformObserver, does no game
 * logic, and prints each call with its numbers and strings to stderr (and appends it to the
 * file that the environment variable NMRQ_LOG names, when set), so a run shows what reached
 * the engine.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static void say(const char *fmt, ...)
{
	va_list ap;
	const char *path = getenv("NMRQ_LOG");
	va_start(ap, fmt);
	fprintf(stderr, "nmrq: ");
	vfprintf(stderr, fmt, ap);
	fprintf(stderr, "\n");
	fflush(stderr);
	va_end(ap);
	if (path != NULL) {
		FILE *f = fopen(path, "a");
		if (f != NULL) {
			va_start(ap, fmt);
			vfprintf(f, fmt, ap);
			fprintf(f, "\n");
			va_end(ap);
			fclose(f);
		}
	}
}

/* A Java string as UTF-8, released by done(). */
static const char *str(JNIEnv *env, jstring s)
{
	return s == NULL ? "null" : (*env)->GetStringUTFChars(env, s, NULL);
}

static void done(JNIEnv *env, jstring s, const char *c)
{
	if (s != NULL)
		(*env)->ReleaseStringUTFChars(env, s, c);
}

static int len(JNIEnv *env, jbyteArray a)
{
	return a == NULL ? -1 : (*env)->GetArrayLength(env, a);
}

#define ACT(name) JNIEXPORT void JNICALL Java_com_selrarix_tribe_lib_AnI2dActivity_##name
#define OBS(name) JNIEXPORT void JNICALL Java_com_tencent_weysdk_WSdkPlatformObserver_##name

ACT(nativeInit)(JNIEnv *env, jclass c) { say("nativeInit()"); }
ACT(nativePause)(JNIEnv *env, jclass c) { say("nativePause()"); }
ACT(nativeResume)(JNIEnv *env, jclass c) { say("nativeResume()"); }
ACT(nativeSendFocusEvent)(JNIEnv *env, jclass c, jint v) { say("nativeSendFocusEvent(%d)", v); }
ACT(nativeQuit)(JNIEnv *env, jclass c) { say("nativeQuit()"); }

ACT(nativeSetAssetManager)(JNIEnv *env, jclass c, jobject amg)
{
	say("nativeSetAssetManager(%s)", amg == NULL ? "null" : "assets");
}

ACT(nativeSetMainAppPath)(JNIEnv *env, jclass c, jstring app, jstring save, jstring caches)
{
	const char *a = str(env, app), *s = str(env, save), *k = str(env, caches);
	say("nativeSetMainAppPath(%s, %s, %s)", a, s, k);
	done(env, app, a);
	done(env, save, s);
	done(env, caches, k);
}

ACT(nativeSetShaderSupport)(JNIEnv *env, jclass c, jboolean on) { say("nativeSetShaderSupport(%s)", on ? "true" : "false"); }
ACT(onNativeKeyDown)(JNIEnv *env, jclass c, jint key) { say("onNativeKeyDown(%d)", key); }
ACT(onNativeKeyUp)(JNIEnv *env, jclass c, jint key) { say("onNativeKeyUp(%d)", key); }
ACT(nativeOnKeyPressed)(JNIEnv *env, jclass c, jint key) { say("nativeOnKeyPressed(%d)", key); }

ACT(onNativeTouch)(JNIEnv *env, jclass c, jint action, jint id, jfloat x, jfloat y, jfloat p)
{
	say("onNativeTouch(%d, %d, %.1f, %.1f, %.1f)", action, id, x, y, p);
}

ACT(onNativeAccel)(JNIEnv *env, jclass c, jfloat x, jfloat y, jfloat z) { say("onNativeAccel(%.1f, %.1f, %.1f)", x, y, z); }

ACT(onNativeResize)(JNIEnv *env, jclass c, jint x, jint y, jfloat density, jfloat fontScale)
{
	say("onNativeResize(%d, %d, %.1f, %.1f)", x, y, density, fontScale);
}

ACT(nativeSetScreenSize)(JNIEnv *env, jclass c, jint x, jint y) { say("nativeSetScreenSize(%d, %d)", x, y); }

JNIEXPORT jobjectArray JNICALL Java_com_selrarix_tribe_lib_AnI2dActivity_nativeExitMessage(JNIEnv *env, jclass c)
{
	say("nativeExitMessage()");
	return NULL;
}

ACT(nativeOnFocusEditor)(JNIEnv *env, jclass c, jint id, jboolean focus) { say("nativeOnFocusEditor(%d, %s)", id, focus ? "true" : "false"); }
ACT(nativeOnKeyboardDone)(JNIEnv *env, jclass c, jint id) { say("nativeOnKeyboardDone(%d)", id); }
ACT(nativeSetLocation)(JNIEnv *env, jclass c, jdouble lat, jdouble lon) { say("nativeSetLocation(%.5f, %.5f)", lat, lon); }
ACT(nativeGamePostImage)(JNIEnv *env, jclass c, jbyteArray bytes) { say("nativeGamePostImage(%d bytes)", len(env, bytes)); }

ACT(nativeWtloginCallback)(JNIEnv *env, jclass c, jbyteArray vkey, jbyteArray skey)
{
	say("nativeWtloginCallback(%d bytes, %d bytes)", len(env, vkey), len(env, skey));
}

OBS(OnLoginNotify)(JNIEnv *env, jclass c, jint result, jstring uid, jstring nick, jstring session, jbyteArray key)
{
	const char *u = str(env, uid), *n = str(env, nick), *s = str(env, session);
	say("OnLoginNotify(%d, %s, %s, %s, %d bytes)", result, u, n, s, len(env, key));
	done(env, uid, u);
	done(env, nick, n);
	done(env, session, s);
}

OBS(OnLogoutNotify)(JNIEnv *env, jclass c) { say("OnLogoutNotify()"); }

OBS(OnChargeNotify)(JNIEnv *env, jclass c, jint result, jstring order)
{
	const char *o = str(env, order);
	say("OnChargeNotify(%d, %s)", result, o);
	done(env, order, o);
}

OBS(WSdkPlatformInit)(JNIEnv *env, jclass c) { say("WSdkPlatformInit()"); }
