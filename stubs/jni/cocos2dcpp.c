/* Stand-in for the game's native library (cocos2d-x engine and game logic, not rebuilt):
 * each purchase callback logs its own name through android.util.Log under the tag "cocos2dcpp". */
#include <jni.h>

static void grant(JNIEnv *env, const char *name)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, name));
}

#define SUCCESS(name) JNIEXPORT void JNICALL Java_com_belsalix_krclgame_tiantianbaoji_##name(JNIEnv *env, jclass cls) { grant(env, #name); }

SUCCESS(buySkillSuccess)
SUCCESS(upGunLevelSuccess)
SUCCESS(reliveSuccess)
SUCCESS(unlockStageSuccess)
SUCCESS(buyMoneySuccess)
SUCCESS(unlockWeaponSuccess)
