/* Stand-in for the game's native library (libcocos2dcpp.so), which can't be had here: each native
 * method of EarnToDie logs its name and the pay code it got through android.util.Log under the tag
 * "cocos2dcpp", so that a run reads what reached the game. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, jstring payCode) {
	char message[256];
	const char *code = payCode ? (*env)->GetStringUTFChars(env, payCode, NULL) : NULL;
	snprintf(message, sizeof message, code ? "%s %s" : "%s", name, code);
	if (code) (*env)->ReleaseStringUTFChars(env, payCode, code);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, message));
}

#define PAY_CALL(name) JNIEXPORT void JNICALL Java_com_cyvelix_game_EarnToDie_ewm_EarnToDie_##name( \
		JNIEnv *env, jclass caller, jstring payCode) { logCall(env, #name, payCode); }

JNIEXPORT void JNICALL Java_com_cyvelix_game_EarnToDie_ewm_EarnToDie_exitGame(JNIEnv *env, jclass caller) {
	logCall(env, "exitGame", NULL);
}
PAY_CALL(buyGoldsSuccess)
PAY_CALL(buyGoldsFaild)
PAY_CALL(buyGoldsCanlce)
