/* Stand-in for the game's native library, libgame.so (the C++ engine is not part of this project).
   Each JNI function only logs what the game received, through android.util.Log.i with tag "game". */
#include <jni.h>
#include <stdio.h>

static void received(JNIEnv *env, const char *name, jstring arg) {
	const char *value = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "";
	char line[512];
	snprintf(line, sizeof line, "%s(%s)", name, value);
	if (arg)
		(*env)->ReleaseStringUTFChars(env, arg, value);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_peltario_mjpe_CCXGame_nativeHideLoadingCallBack(JNIEnv *env, jclass game) {
	received(env, "nativeHideLoadingCallBack", NULL);
}

JNIEXPORT void JNICALL Java_com_peltario_mjpe_CCXGame_nativeCommonPayCallBack(JNIEnv *env, jclass game, jstring result) {
	received(env, "nativeCommonPayCallBack", result);
}

JNIEXPORT void JNICALL Java_com_peltario_mjpe_CCXGame_nativeWxLoginCallBack(JNIEnv *env, jclass game, jstring code) {
	received(env, "nativeWxLoginCallBack", code);
}
