package com.dalvatra.foodlens.sdk.ui.model

/**
 * Coaching Mode에서 사용하는 영양 정보 모델
 */
data class CoachingNutritionData(
    // === 필수 영양소 (매크로) ===
    val totalEnergy: Double = 0.0,           // 실제 칼로리
    val totalCarb: Double = 0.0,             // 탄수화물
    val totalProtein: Double = 0.0,          // 단백질
    val totalFat: Double = 0.0,              // 지방
    
    // === 세부 영양소 (마이크로) ===
    val totalSugar: Double = 0.0,            // 당류
    val totalFiber: Double = 0.0,            // 식이섬유
    val totalSaturatedFat: Double = 0.0,     // 포화지방
    val totalTransFat: Double = 0.0,         // 트랜스지방
    val totalSodium: Double = 0.0,           // 나트륨
    val totalCholesterol: Double = 0.0,      // 콜레스테롤
    
    // === 미네랄 / 비타민 ===
    val totalCalcium: Double = 0.0,          // 칼슘
    val totalVitaminA: Double = 0.0,         // 비타민 A
    val totalVitaminD: Double = 0.0,         // 비타민 D
    val totalVitaminC: Double = 0.0,         // 비타민 C
    val totalFolate: Double = 0.0,           // 엽산
    val totalPhosphorus: Double = 0.0,       // 인
    val totalPotassium: Double = 0.0,        // 칼륨
    val totalMagnesium: Double = 0.0,        // 마그네슘
    val totalIron: Double = 0.0,             // 철
    val totalZinc: Double = 0.0,             // 아연
    
    // === 목표 영양소 ===
    val targetEnergy: Float = 2000f,         // 목표 칼로리
    
    // === 매크로 영양소 목표 ===
    val targetCarb: Float = 0f,              // 목표 탄수화물
    val targetProtein: Float = 0f,           // 목표 단백질
    val targetFat: Float = 0f,               // 목표 지방
    
    // === 세부 영양소 목표 ===
    val targetSugar: Float = 0f,             // 목표 당류
    val targetFiber: Float = 0f,             // 목표 식이섬유
    val targetSaturatedFat: Float = 0f,      // 목표 포화지방
    val targetTransFat: Float = 0f,          // 목표 트랜스지방
    val targetSodium: Float = 0f,            // 목표 나트륨
    val targetCholesterol: Float = 0f,       // 목표 콜레스테롤
    
    // === 미네랄 / 비타민 목표 ===
    val targetCalcium: Float = 0f,           // 목표 칼슘
    val targetVitaminA: Float = 0f,          // 목표 비타민 A
    val targetVitaminD: Float = 0f,          // 목표 비타민 D
    val targetVitaminC: Float = 0f,          // 목표 비타민 C
    val targetFolate: Float = 0f,            // 목표 엽산
    val targetPhosphorus: Float = 0f,        // 목표 인
    val targetPotassium: Float = 0f,         // 목표 칼륨
    val targetMagnesium: Float = 0f,         // 목표 마그네슘
    val targetIron: Float = 0f,              // 목표 철
    val targetZinc: Float = 0f,              // 목표 아연
    
    // === 매크로 비율 (%) ===
    val carbRatio: Float = 55f,              // 탄수화물 비율 (%)
    val proteinRatio: Float = 20f,           // 단백질 비율 (%)
    val fatRatio: Float = 25f                // 지방 비율 (%)
)
