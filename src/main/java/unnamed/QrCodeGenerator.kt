package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Generates QR code bitmaps.
 */
object QrCodeGenerator {

    /**
     * Create a [Bitmap] of the specified text and icon specified.
     */
    fun createQrBitmap(text: String, size: Int, drawableRes: Int, context: Context): Bitmap? {
        // Loaded outside the try, so a missing drawable throws to the caller instead of returning
        // null.
        val iconBitmap = context.loadDrawableBitmap(drawableRes)
        return try {
            val writer = MultiFormatWriter()
            // Level H is the highest error correction, leaving room for the centred icon to hide
            // modules; margin 0 leaves no quiet zone.
            val hints = hashMapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 0,
            )
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints)
            // A null bitmap throws here and, like any encoding failure, ends in the null return
            // below.
            val qrCodeBitmap = BarcodeEncoder().createBitmap(bitMatrix)!! // Convert the matrix into a bitmap
            overlayIcon(qrCodeBitmap, iconBitmap) // overlay the icon onto barcode
        } catch (e: Exception) {
            // Only this fixed message is logged; the exception itself is dropped.
            Logger2.debug("Error generating qr code")
            null
        }
    }

    /**
     * Function to load a drawable at [drawableRes] into a [Bitmap]
     */
    fun Context.loadDrawableBitmap(drawableRes: Int): Bitmap {
        // Load your icon drawable
        val iconDrawable = ContextCompat.getDrawable(this, drawableRes)!!
        // Intrinsic size is -1 for drawables without one, such as plain colours, so 256 is used
        // instead.
        val width = iconDrawable.intrinsicWidth.takeIf { it > 0 } ?: 256
        val height = iconDrawable.intrinsicHeight.takeIf { it > 0 } ?: 256

        // Create a bitmap with the dimensions of the icon drawable
        val iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Convert the icon drawable into a bitmap
        val canvas = Canvas(iconBitmap)
        // A drawable paints into its bounds, which start empty.
        iconDrawable.setBounds(0, 0, width, height)
        iconDrawable.draw(canvas)

        return iconBitmap
    }

    /**
     * Encode a QR code with the given [content] (defaults to rounded [isRounded]code) at the specified [size]
     */
    fun encodeQrCode(content: String, isRounded: Boolean = true, size: Int = 500): Bitmap {
        val writer = QRCodeWriter()
        val hints = mapOf(
            // Set error correction level to High (H)
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1,
        )

        // cellSize below treats size() as one entry per module.
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 0, 0, hints)
        val modules = bitMatrix.width
        // Float division keeps the grid exactly size wide, e.g. 500 / 29 modules ≈ 17.24 px per
        // cell.
        val cellSize = size.toFloat() / modules
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }
        // drawFinderPatterns paints the white background itself, so both branches start from
        // white.
        if (isRounded) {
            drawFinderPatterns(cellSize, modules, canvas, dotPaint) // draw rounded finder patterns
        } else {
            canvas.drawColor(Color.WHITE) // Ensure background is white
        }

        // 0.45 leaves a gap of a tenth of a cell between neighbouring dots.
        val dotRadius = cellSize * 0.45f // Slightly smaller than half a cell

        for (x in 0 until modules) {
            for (y in 0 until modules) {
                if (bitMatrix.get(x, y)) { // Only draw set modules
                    if (isRounded) {
                        // Draw as a perfect circle
                        if (!isInFinderArea(modules, x, y)) {
                            val cx = (x + 0.5f) * cellSize
                            val cy = (y + 0.5f) * cellSize
                            canvas.drawCircle(cx, cy, dotRadius, dotPaint)
                        }
                    } else {
                        // Draw as a standard sharp square for the alternate style
                        val left = x * cellSize
                        val top = y * cellSize
                        val right = (x + 1) * cellSize
                        val bottom = (y + 1) * cellSize
                        canvas.drawRect(left, top, right, bottom, dotPaint)
                    }
                }
            }
        }

        return bitmap
    }

    /**
     * The QR code of [content] drawn by [encodeQrCode]; null for null or empty content.
     */
    fun generate(content: String?): Bitmap? =
        if (content.isNullOrEmpty()) null else encodeQrCode(content)

    /**
     * Helper function that draws a rounded background and the three circular finder patterns scaled by [cellSize]
     */
    fun drawFinderPatterns(
        cellSize: Float,
        modules: Int,
        canvas: Canvas,
        dotPaint: Paint,
    ) {
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        val matrixSize = modules.toFloat()
        // 3.5 cells is half the 7-module finder; with 2.5 and 1.5 below, the rings match its 7, 5
        // and 3 module squares.
        val outerRadius = cellSize * 3.5f

        // White rounded background
        canvas.drawRoundRect(0f, 0f, matrixSize * cellSize, matrixSize * cellSize, outerRadius, outerRadius, backgroundPaint)

        // Finder centre is one margin module plus 3.5, matching MARGIN 1 in encodeQrCode.
        val near = cellSize * 4.5f
        canvas.drawCircle(near, near, outerRadius, dotPaint) // Top-left
        // Each centre gets black, then white, then black; changing the order hides the rings.
        val bgRad = 2.5f * cellSize
        canvas.drawCircle(near, near, bgRad, backgroundPaint)
        val innerRadius = 1.5f * cellSize
        canvas.drawCircle(near, near, innerRadius, dotPaint)

        // Mirror of near from the far edge, e.g. 29 modules gives 24.5 cells.
        val far = (matrixSize - 4.5f) * cellSize
        canvas.drawCircle(far, near, outerRadius, dotPaint) // Top-right
        canvas.drawCircle(far, near, bgRad, backgroundPaint)
        canvas.drawCircle(far, near, innerRadius, dotPaint)

        canvas.drawCircle(near, far, outerRadius, dotPaint) // Bottom-left
        canvas.drawCircle(near, far, bgRad, backgroundPaint)
        canvas.drawCircle(near, far, innerRadius, dotPaint)
    }
    /**
     * Corner squares sized for the MARGIN 1 layout; set modules inside them are left to
     * drawFinderPatterns.
     */
    fun isInFinderArea(modules: Int, x: Int, y: Int): Boolean = (x<=8 && y<=8) ||  // top-left
                                                               (x>=modules-8 && y<=8) || // top-right
                                                               (x<=8 && y>=modules-8) // bottom-left
    /**
     * Helper function to put an icon on top of a bitmap
     */
    fun overlayIcon(bitmap: Bitmap, iconBitmap: Bitmap): Bitmap {
        // getConfig can return null, so ARGB_8888 is the fallback.
        val bmOverlay = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmOverlay)
        val paint = Paint()

        // Draw original QR code onto the overlay bitmap
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        // Total area of QR code
        val totalArea = bitmap.width * bitmap.height
        val iconArea = iconBitmap.width * iconBitmap.height
        var bound =
            Rect(
                (bitmap.width - iconBitmap.width) / 2,
                (bitmap.height - iconBitmap.height) / 2,
                (bitmap.width - iconBitmap.width) / 2 + iconBitmap.width,
                (bitmap.height - iconBitmap.height) / 2 + iconBitmap.height,
            )
        // Unless the icon already covers 5% of the total bitmap's area, scale the icon to that size
        if (totalArea * 0.05f != iconArea.toFloat()) {
            // Example: a 500x500 code and 256x256 icon give sqrt(12500 / 65536) ≈ 0.437, so about
            // 112x112.
            val finalIcon = scaleIcon(iconBitmap, bitmap)
            bound =
                Rect(
                    (bitmap.width - finalIcon.width) / 2,
                    (bitmap.height - finalIcon.height) / 2,
                    (bitmap.width - finalIcon.width) / 2 + finalIcon.width,
                    (bitmap.height - finalIcon.height) / 2 + finalIcon.height,
                )
        }
        // The unscaled icon is stretched into bound, so its drawn size follows bound, not
        // iconBitmap.
        canvas.drawBitmap(
            iconBitmap,
            null,
            bound,
            paint,
        )
        // Return a new bitmap with the icon overlayed
        return bmOverlay
    }
    /**
     * Helper function to scale an [iconBitmap] to 5% of the total area of the [bmp]
     */
    fun scaleIcon(iconBitmap: Bitmap, bmp: Bitmap): Bitmap {
        // Total area of QR code
        val totalArea = bmp.width.toFloat() * bmp.height

        // Area of the icon bitmap itself
        val iconArea = iconBitmap.width.toFloat() * iconBitmap.height

        // Calculate the scale factor needed to make the icon area match 5% of the total QR code area
        val areaRatio = 0.05f * totalArea / iconArea

        // Calculate the scale factor for the icon (sqrt to scale both dimensions proportionally)
        val scaleFactor = sqrt(areaRatio)

        // Scale the icon bitmap based on the calculated scale factor
        return Bitmap.createScaledBitmap(
            iconBitmap,
            max(1, (iconBitmap.width * scaleFactor).roundToInt()),
            max(1, (iconBitmap.height * scaleFactor).roundToInt()),
            true,
        )
    }
}
