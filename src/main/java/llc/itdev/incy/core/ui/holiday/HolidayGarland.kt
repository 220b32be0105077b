/*
 * Draws holiday decorations on Compose canvases: a sagging wire of flickering bulbs or lanterns, a
 * full-size layer of drifting particles, and a small ornament set near a button's rim. All three
 * take their shape choice and palette from the Holiday; garlandColors turns each palette entry
 * into an opaque Color. The garland and the particle layer read animation time from holidayClock,
 * and every redraw recomputes positions from that time alone. Per-particle traits come from noise
 * keyed by particle index, so no particle state is stored. starPath and budPath build shapes
 * around the origin, and callers place them with translate and rotate.
 */
package llc.itdev.incy.core.ui.holiday

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import llc.itdev.incy.core.Preferences
import llc.itdev.incy.core.theme.LocalReducedMotion
import llc.itdev.incy.core.theme.LocalThemeColors
import llc.itdev.incy.domain.model.Decoration
import llc.itdev.incy.domain.model.GarlandStyle
import llc.itdev.incy.domain.model.Holiday
import llc.itdev.incy.domain.model.Particle
import llc.itdev.incy.platform.AppVisibility
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin

/**
 * Shared by the garland lanterns and by the lantern and star button decorations.
 */
private val garlandGold = Color(0xFFFFC145)

/** Гирлянда, мерцающая тёплым свечением. */
@Composable
fun HolidayGarland(
    holiday: Holiday,
    modifier: Modifier = Modifier,
) {
    val accent = LocalThemeColors.current.accent
    // The accent at 35% alpha, used for the wire and the bulb caps.
    val glowBase = accent.copy(alpha = 0.35f)
    val reduced = LocalReducedMotion.current
    // Keyed on holiday, so the palette is converted again only when the holiday changes.
    val colors = remember(holiday) { garlandColors(holiday) }
    // Reading time.value inside the Canvas lambda makes the canvas redraw on each clock tick.
    val time = holidayClock(fps = 15)
    Canvas(modifier.fillMaxWidth().height(44.dp)) {
        val wire = 2.dp.toPx()
        val sag = (if (holiday.garlandStyle == GarlandStyle.LANTERNS) 10.dp else 14.dp).toPx()
        // About one swag per 180dp, never fewer than 2. Example: 1080px at density 3 gives 180dp =
        // 540px, so count = 2 and seg = 540px.
        val count = (size.width / 180.dp.toPx()).roundToInt().coerceAtLeast(2)
        val seg = size.width / count
        val wirePath = Path()
        for (i in 0 until count) {
            val x0 = i * seg
            wirePath.moveTo(x0, wire)
            // The control point sits 2·sag below the wire, which puts the curve's lowest point
            // exactly sag below it at mid-swag.
            wirePath.quadraticTo(x0 + seg / 2f, wire + sag * 2f, (i + 1) * seg, wire)
        }
        drawPath(wirePath, glowBase, style = Stroke(width = 1.5.dp.toPx()))
        val phase = time.value
        // Lights per swag are spaced about 36dp for lanterns and 26dp for bulbs, with at least
        // one. Example: a 180dp swag gives 180/26 ≈ 6.9, so 7 bulbs.
        val perSeg = (seg / (if (holiday.garlandStyle == GarlandStyle.LANTERNS) 36 else 26).dp.toPx())
            .roundToInt()
            .coerceAtLeast(1)
        var idx = 0
        for (i in 0 until count) {
            val x0 = i * seg
            for (k in 0 until perSeg) {
                // Centres each light in its own slot: perSeg = 2 gives t = 0.25 and 0.75.
                val t = (k + 0.5f) / perSeg
                val x = x0 + seg * t
                // This equals the y of the quadratic drawn above at parameter t, and x is linear
                // in t because the control x is the swag midpoint, so every light sits on the
                // wire.
                val y = wire + 4f * sag * t * (1f - t)
                val alpha = if (reduced) {
                    1f
                } else {
                    // Alpha swings between 0.55 and 1.0 with a 2.4s period. The 2.1 rad offset per
                    // index keeps neighbouring lights out of step.
                    0.55f + 0.45f * (0.5f + 0.5f * sin(2f * PI.toFloat() * phase / 2.4f + idx * 2.1f))
                }
                // The palette needs at least one colour; with none, this Int modulo throws
                // ArithmeticException.
                val c = colors[idx % colors.size]
                when (holiday.garlandStyle) {
                    GarlandStyle.BULBS -> {
                        // d is one dp in pixels, so the shape sizes below are in dp. The bulb has
                        // a glow, a small cap at the wire, a 7×10dp body starting 3dp lower and a
                        // white highlight.
                        val d = 1.dp.toPx()
                        drawGlow(Offset(x, y + 8f * d), 10f * d, c, alpha)
                        drawRect(glowBase.copy(alpha = glowBase.alpha * 0.7f), Offset(x - 2f * d, y), Size(4f * d, 3f * d))
                        drawOval(c.copy(alpha = alpha), Offset(x - 3.5f * d, y + 3f * d), Size(7f * d, 10f * d))
                        drawOval(
                            Color.White.copy(alpha = 0.5f * alpha),
                            Offset(x - 2f * d, y + 5f * d),
                            Size(1.6f * d, 3f * d),
                        )
                    }
                    GarlandStyle.LANTERNS -> {
                        val d = 1.dp.toPx()
                        // From top to bottom the lantern has a 3dp cord, a cap band, a 10dp
                        // rounded body, a bottom band, and a tassel ending 20dp below the wire.
                        drawLine(glowBase, Offset(x, y), Offset(x, y + 3f * d), 1f * d)
                        drawGlow(Offset(x, y + 10f * d), 12f * d, c, alpha)
                        drawRect(garlandGold, Offset(x - 3f * d, y + 3f * d), Size(6f * d, 2f * d))
                        drawRoundRect(
                            c.copy(alpha = alpha),
                            Offset(x - 4.5f * d, y + 5f * d),
                            Size(9f * d, 10f * d),
                            CornerRadius(3.5f * d),
                        )
                        drawRect(garlandGold, Offset(x - 3f * d, y + 15f * d), Size(6f * d, 1.5f * d))
                        drawLine(garlandGold, Offset(x, y + 16.5f * d), Offset(x, y + 20f * d), 1f * d)
                    }
                }
                // idx keeps counting across swags, so colour cycling and flicker phase run on
                // without restarting at each swag.
                idx++
            }
        }
    }
}

/** Цвета праздника как непрозрачные ARGB. */
private fun garlandColors(holiday: Holiday): List<Color> =
    holiday.palette.map { Color(0xFF000000L or it.toLong()) }

/**
 * Время анимации в секундах: тикает с частотой [fps], пока анимации разрешены
 * и приложение видно; при остановке значение сохраняется.
 */
@Composable
private fun holidayClock(fps: Int): State<Float> {
    val visible by AppVisibility.visible.collectAsState()
    // The clock runs only when reduced motion is off, the app is visible and the animation
    // preference is on; any change recomputes this flag.
    val running = !LocalReducedMotion.current && visible && Preferences.animationsEnabled()
    // Remembered across recompositions and never reset, so stopping the clock freezes the last
    // value.
    val time = remember { mutableFloatStateOf(0f) }
    // Keyed on running, so each flip cancels the old loop and starts a new effect; a stopped
    // effect returns at once.
    LaunchedEffect(running) {
        if (!running) return@LaunchedEffect
        // The start point is pushed back by the stored time, so a resume continues from it.
        // Example: stopped at 12.5s, the first tick after resuming reads about 12.5s again.
        val start = System.nanoTime() - (time.floatValue * 1e9).toLong()
        while (isActive) {
            // Time comes from the wall-clock difference, not a tick count, so late or slow delays
            // do not add drift.
            time.floatValue = (System.nanoTime() - start) / 1e9f
            // The frame interval in whole milliseconds: 66ms at 15 fps and 33ms at 30 fps.
            delay(1000L / fps)
        }
    }
    // Returns the State object rather than its value, so the value is read, and redraws triggered,
    // inside the draw lambdas.
    return time
}

/** Мягкое радиальное свечение вокруг центра. */
private fun DrawScope.drawGlow(center: Offset, radius: Float, color: Color, alpha: Float) {
    // The gradient fades from 35% of alpha at the centre to transparent at radius, and the circle
    // has the same radius, so its edge vanishes.
    drawCircle(
        brush = Brush.radialGradient(
            listOf(color.copy(alpha = 0.35f * alpha), color.copy(alpha = 0f)),
            center,
            radius,
        ),
        radius = radius,
        center = center,
    )
}

/**
 * Детерминированный шум от двух целых (sin-хеш). Берём индекс частицы как вход —
 * так её траектория целиком задаётся фазой времени.
 */
private fun noise(i: Int, channel: Int): Float {
    // The same (i, channel) pair always gives the same value. Callers use channel 1 for position,
    // 2 for size, 3 for speed, 4 for sway phase, 5 for start offset and 6 for spin rate.
    val a = sin(i * 12.9898 + channel * 78.233) * 43758.5453
    // Subtracting the floor keeps the result in [0, 1) even when a is negative.
    return (a - floor(a)).toFloat()
}

/** Перевод радиан в градусы. */
private fun degrees(radians: Float): Float = radians * 180f / PI.toFloat()

/** Звезда из [points] лучей с внешним и внутренним радиусами. */
private fun starPath(points: Int, outer: Float, inner: Float): Path {
    val path = Path()
    // Vertices alternate between outer and inner radius, two per point.
    val total = points * 2
    for (i in 0 until total) {
        val r = if (i % 2 == 0) outer else inner
        // Starts at -π/2, which points up because screen y grows downward, then steps π/points.
        // For 5 points that is 36°, so one tip points straight up and the star is centred on the
        // origin.
        val angle = -PI / 2 + i * PI / points
        val x = (cos(angle) * r).toFloat()
        val y = (sin(angle) * r).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    return path
}

/** Заострённый «бутон» для листьев и лепестков: остриё в точке (0, -h). */
private fun budPath(h: Float, w: Float): Path {
    val path = Path()
    path.moveTo(0f, 0f)
    // The controls at ±w give a widest half-width of w/2 at mid-height; the base is at the origin.
    path.quadraticTo(-w, -h / 2f, 0f, -h)
    path.quadraticTo(w, -h / 2f, 0f, 0f)
    path.close()
    return path
}

/** Слой дрейфующих частиц. */
@Composable
fun HolidayParticleLayer(
    holiday: Holiday,
    modifier: Modifier = Modifier,
) {
    // With reduced motion the layer draws nothing and never starts a clock.
    if (LocalReducedMotion.current) return
    // Picks the snow colour: bright backgrounds get a grey-blue flake instead of white.
    val isLight = LocalThemeColors.current.background.luminance() > 0.5f
    val colors = remember(holiday) { garlandColors(holiday) }
    val time = holidayClock(fps = 30)
    val particle = holiday.particle
    Canvas(modifier.fillMaxSize()) {
        val t = time.value
        val px = 1.dp.toPx()
        // w and h are in dp; positions are computed in dp and multiplied by px when drawn.
        val w = size.width / px
        val h = size.height / px
        val count = if (particle == Particle.BATS) 4 else 16

        // Wraps the travelled distance into [0, span), with a per-particle start offset. Example:
        // speed 20, span 100, noise 0.3 (offset 30), t = 5 gives raw 130 and returns 30. Kotlin %
        // keeps the dividend's sign, so the fix-up adds span back for a negative remainder.
        fun drift(i: Int, speed: Float, span: Float): Float {
            val raw = t * speed + noise(i, 5) * span
            val m = raw % span
            return if (m != 0f && sign(m) != sign(span)) m + span else m
        }

        repeat(count) { i ->
            val sway = noise(i, 4) * 2f * PI.toFloat()
            if (particle == Particle.BATS) {
                // Bats fly left to right at 30–50 dp/s. Wrapping over w + 60 and shifting by -30
                // lets them enter and leave 30dp beyond the edges.
                val x = drift(i, 30f + noise(i, 3) * 20f, w + 60f) - 30f
                // Height stays within the top 45% of the layer, starting 40dp down, plus a 10dp
                // bob.
                val y = 40f + noise(i, 1) * h * 0.45f + sin(t * 1.3f + sway) * 10f
                val wing = 8f + noise(i, 2) * 4f
                // Flap runs from 0.4 to 1.0 and sets how far the wing tips rise above the body
                // (dip).
                val flap = 0.4f + 0.6f * abs(sin(t * 8f + sway))
                val a = Offset(x * px, y * px)
                val wingPx = wing * px
                val dip = wing * 0.5f * flap * px
                // Four quadratics trace the left wing from the lower body point and then the right
                // wing back, mirrored around a.
                val path = Path()
                path.moveTo(a.x, a.y + 2f * px)
                path.quadraticTo(a.x - wingPx * 0.5f, a.y - dip * 0.2f, a.x - wingPx, a.y - dip)
                path.quadraticTo(a.x - wingPx * 0.55f, a.y + dip * 0.3f, a.x, a.y - 1f * px)
                path.quadraticTo(a.x + wingPx * 0.55f, a.y + dip * 0.3f, a.x + wingPx, a.y - dip)
                path.quadraticTo(a.x + wingPx * 0.5f, a.y - dip * 0.2f, a.x, a.y + 2f * px)
                path.close()
                val ink = Color(0xFF5E35B1).copy(alpha = 0.35f)
                drawPath(path, ink)
                drawOval(ink, Offset(a.x - 2f * px, a.y - 3f * px), Size(4f * px, 5f * px))
                // Skips the shared fall-and-sway code below, which serves only the falling kinds.
                return@repeat
            }
            // Falling speed is 12–26 dp/s; sparks fall at half that.
            val speed = when (particle) {
                Particle.SNOW -> 12f + noise(i, 3) * 14f
                Particle.SPARKS -> (12f + noise(i, 3) * 14f) * 0.5f
                else -> 12f + noise(i, 3) * 14f
            }
            // Wraps over h + 40 and shifts by -20, so particles appear 20dp above the top and
            // leave 20dp below the bottom.
            val y = drift(i, speed, h + 40f) - 20f
            // Each particle keeps its own column and sways ±14dp around it.
            val x = noise(i, 1) * w + sin(t * 0.6f + sway) * 14f
            val pos = Offset(x * px, y * px)
            // Rotation in radians; each particle spins at 0.4–1.4 rad/s.
            val rot = t * (0.4f + noise(i, 6)) + sway
            val c = colors[i % colors.size]
            when (particle) {
                Particle.SNOW -> drawCircle(
                    if (isLight) Color(0xFF90A4AE).copy(alpha = 0.35f) else Color.White.copy(alpha = 0.35f),
                    (1f + noise(i, 2) * 1.5f) * px,
                    pos,
                )
                Particle.SPARKS -> {
                    val r = (2f + noise(i, 2) * 2f) * px
                    // Sparks twinkle between 0.15 and 0.40 alpha.
                    val alpha = 0.15f + 0.25f * (0.5f + 0.5f * sin(t * 3f + sway))
                    translate(pos.x, pos.y) {
                        drawPath(starPath(4, r, r * 0.35f), c.copy(alpha = alpha))
                    }
                }
                Particle.LEAVES -> {
                    val r = (6f + noise(i, 2) * 3f) * px
                    withTransform({
                        // The bud spans y 0 to -r, so moving down r/2 and pivoting at (0, -r/2)
                        // turns it about its own middle, which lands on pos.
                        translate(pos.x, pos.y + r / 2f)
                        rotate(degrees(rot), pivot = Offset(0f, -r / 2f))
                    }) { drawPath(budPath(r, r * 0.55f), c.copy(alpha = 0.30f)) }
                }
                Particle.STARS -> {
                    val r = (2f + noise(i, 2) * 2f) * px
                    withTransform({
                        translate(pos.x, pos.y)
                        // Stars are drawn centred on pos and turn at 30% of the shared rotation
                        // rate.
                        rotate(degrees(rot * 0.3f), pivot = Offset.Zero)
                    }) { drawPath(starPath(5, r, r * 0.45f), c.copy(alpha = 0.30f)) }
                }
                Particle.PETALS -> {
                    val r = (5f + noise(i, 2) * 3f) * px
                    withTransform({
                        translate(pos.x, pos.y + r / 2f)
                        rotate(degrees(rot), pivot = Offset(0f, -r / 2f))
                    }) { drawPath(budPath(r, r * 0.55f), c.copy(alpha = 0.30f)) }
                }
                // Not reached: bats return earlier in the loop.
                Particle.BATS -> Unit
            }
        }
    }
}

/** Праздничное украшение на кнопке, сдвинутое от центра к её краю. */
@Composable
fun HolidayButtonAccessory(
    holiday: Holiday,
    diameter: Float,
    modifier: Modifier = Modifier,
) {
    // Takes the first palette colour; first() throws if the palette is empty.
    val decorationColor = remember(holiday) { garlandColors(holiday).first() }
    // The canvas is 1.6× the button diameter so the ornament can extend past the button.
    // requiredSize keeps that size regardless of incoming constraints, and the whole layer is
    // drawn at 80% opacity.
    Canvas(modifier.requiredSize((diameter * 1.6f).dp).alpha(0.80f)) {
        val radius = 0.5f * diameter.dp.toPx()
        val angle = Math.toRadians(40.0)
        // Places the pivot on the button rim, 40° clockwise from the top. Example: diameter 56
        // gives radius 28dp, so the pivot is about (+18, −21.4) dp from the centre.
        val pivot = Offset(
            center.x + (radius * sin(angle)).toFloat(),
            center.y - (radius * cos(angle)).toFloat(),
        )
        // k is the scale unit for every shape below, 0.26 of the diameter in pixels.
        val k = 0.26f * diameter.dp.toPx()
        // Every decoration except the lantern tilts 25° clockwise; the lantern hangs straight down
        // from the pivot.
        val rot = if (holiday.decoration == Decoration.LANTERN) 0f else 25f
        withTransform({
            translate(pivot.x, pivot.y)
            rotate(rot, pivot = Offset.Zero)
        }) {
            when (holiday.decoration) {
                Decoration.SANTA_HAT -> {
                    // The hat body runs from a brim of width k to a tip at (0.38k, −k). The white
                    // band is 2dp wider on each side, and a pompom sits at the tip.
                    val body = Path().apply {
                        moveTo(-k / 2f, 0f)
                        quadraticTo(-k * 0.1f, -k * 0.85f, k * 0.38f, -k)
                        quadraticTo(k * 0.42f, -k * 0.45f, k / 2f, 0f)
                        close()
                    }
                    drawPath(body, Color(0xFFE53935))
                    val white = Color(0xFFF5F5F5)
                    val line = Color(0xFFB0BEC5)
                    val rim = 1.dp.toPx()
                    drawRoundRect(white, Offset(-k / 2f - 2.dp.toPx(), -k * 0.12f), Size(k + 4.dp.toPx(), k * 0.24f), CornerRadius(k * 0.12f))
                    drawRoundRect(line, Offset(-k / 2f - 2.dp.toPx(), -k * 0.12f), Size(k + 4.dp.toPx(), k * 0.24f), CornerRadius(k * 0.12f), style = Stroke(rim))
                    drawCircle(white, k * 0.11f, Offset(k * 0.38f, -k))
                    drawCircle(line, k * 0.11f, Offset(k * 0.38f, -k), style = Stroke(rim))
                }
                Decoration.WITCH_HAT -> {
                    val hat = Color(0xFF4A148C)
                    val cone = Path().apply {
                        moveTo(-k * 0.32f, -k * 0.04f)
                        lineTo(k * 0.12f, -k)
                        lineTo(k * 0.32f, -k * 0.04f)
                        close()
                    }
                    drawPath(cone, hat)
                    drawRect(Color(0xFFFF8F00), Offset(-k * 0.27f, -k * 0.18f), Size(k * 0.56f, k * 0.1f))
                    // The brim oval is 1.3k wide and drawn last, so it covers the foot of the
                    // cone.
                    drawOval(hat, Offset(-k * 0.65f, -k * 0.08f), Size(k * 1.3f, k * 0.16f))
                }
                Decoration.LANTERN -> {
                    drawLine(garlandGold, Offset.Zero, Offset(0f, k * 0.12f), 1.5.dp.toPx())
                    // The glow is centred at the body's mid-height: 0.18k top plus half of the
                    // 0.5k height.
                    drawGlow(Offset(0f, k * 0.18f + k * 0.25f), k * 0.55f, decorationColor, 1f)
                    drawRect(garlandGold, Offset(-k * 0.18f, k * 0.12f), Size(k * 0.36f, k * 0.06f))
                    drawRoundRect(decorationColor, Offset(-k * 0.30f, k * 0.18f), Size(k * 0.6f, k * 0.5f), CornerRadius(k * 0.18f))
                    drawRect(garlandGold, Offset(-k * 0.18f, k * 0.68f), Size(k * 0.36f, k * 0.06f))
                    drawLine(garlandGold, Offset(0f, k * 0.74f), Offset(0f, k * 0.9f), 2.dp.toPx())
                }
                Decoration.FLOWER -> {
                    val green = Color(0xFF43A047)
                    // The stem goes 0.55k up from the pivot, with a stroke no thinner than 1.5dp.
                    drawLine(green, Offset.Zero, Offset(0f, -k * 0.55f), max(1.5.dp.toPx(), k * 0.05f))
                    val leaf = k * 0.3f
                    withTransform({
                        translate(k * 0.1f, -k * 0.25f + leaf / 2f)
                        rotate(degrees(0.5f), pivot = Offset(0f, -leaf / 2f))
                    }) { drawPath(budPath(leaf, leaf * 0.4f), green) }
                    // Three petals turn about a head 0.7k above the pivot. The centre petal is
                    // drawn last at full opacity, over the two side petals at 85%.
                    for ((a, s) in listOf(-0.35f to 0.85f, 0.35f to 0.85f, 0f to 1f)) {
                        withTransform({
                            translate(0f, -k * 0.7f)
                            rotate(degrees(a), pivot = Offset.Zero)
                        }) {
                            drawOval(decorationColor.copy(alpha = s), Offset(-k * 0.11f, -k * 0.17f), Size(k * 0.22f, k * 0.34f))
                        }
                    }
                }
                Decoration.STAR -> {
                    val star = starPath(5, k * 0.30f, k * 0.30f * 0.45f)
                    // Lifts the star's centre one outer radius above the pivot.
                    translate(0f, -k * 0.30f) {
                        drawPath(star, garlandGold)
                        drawPath(star, Color(0xFFC88A00), style = Stroke(1.dp.toPx()))
                    }
                }
                Decoration.LEAF -> {
                    drawPath(budPath(k * 0.70f, k * 0.38f), decorationColor)
                    // A vein drawn up the leaf's centre line to 0.62k, short of the tip at 0.70k.
                    drawLine(Color(0xFF8D6E63), Offset.Zero, Offset(0f, -k * 0.62f), 1.2.dp.toPx())
                }
            }
        }
    }
}
