/*
 * Switches the coaching card between its loading skeleton and its content as the loading flag
 * changes. True hides the error and exhausted panels and starts the shared skeleton animator.
 * False or null stops the animator and hides the skeleton.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding
import kotlin.jvm.internal.Ref

/**
 * 로딩 상태 핸들러 — 스켈레톤 애니메이션 시작/중지 + 콘텐츠 가시성 관리.
 */
internal class AiCoachingLoadingHandler(
  private val binding: FoodlensViewAiCoachingBinding,
  private val activity: FoodLensInfoActivity,
  private val skeletonLayout: LinearLayout,
  private val skeletonAnimator: Ref.ObjectRef<ObjectAnimator?>,
) : (Boolean?) -> Unit {

  override fun invoke(isLoading: Boolean?) {
    if (isLoading == true) {
      // INVISIBLE keeps the content's space in the layout, unlike GONE.
      binding.llContent.visibility = View.INVISIBLE
      binding.llError.visibility = View.GONE
      binding.llExhausted.visibility = View.GONE
      binding.llSkeleton.visibility = View.VISIBLE
      FoodLensInfoActivity.startSkeletonAnimation(skeletonLayout, skeletonAnimator)
    } else {
      FoodLensInfoActivity.stopSkeletonAnimation(skeletonAnimator)
      binding.llSkeleton.visibility = View.GONE
      // Content comes back only when no feedback error is recorded; otherwise it stays invisible.
      if (activity.viewModel.feedbackErrorType.value == null) {
        binding.llContent.visibility = View.VISIBLE
      }
    }
  }
}
