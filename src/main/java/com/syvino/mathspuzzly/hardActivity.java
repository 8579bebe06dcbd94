/*
 * Runs one hard-mode level on a 5x5 arithmetic grid. onCreate draws ten numbers for the level's
 * band: five row operands and five column choices. It then starts two countdowns of equal length
 * and asks the first question. selectCurrentQuestion maps questionIndex to a grid cell, and
 * generateQuestion builds a random sum, product or difference with three numeric options. Each
 * option tap goes to checkAnswer, which scores the pick, advances questionIndex and calls
 * selectCurrentQuestion again until the 25th answer ends the level with a reward and a result
 * screen. If time runs out first, a Time Up dialog returns to the level list.
 */
package com.syvino.mathspuzzly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Random;

/**
 * Fields hold the views bound in onCreate and the state of one level. questionIndex and
 * correctCount start at their initial values for each new instance, so every level begins at
 * question 1 with a score of 0. The static random is the only state shared between instances.
 */
public class hardActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Returns a value from start inclusive to end exclusive, so randomBetween(1, 20) gives 1 to
     * 19. It also replaces the shared static random, which generateQuestion draws from later. At
     * least one call must therefore come before the first question; every band branch in onCreate
     * makes ten calls before calling selectCurrentQuestion. end must be greater than start,
     * because Random.nextInt throws IllegalArgumentException for a bound of zero or less.
     */
    public static int randomBetween(int start, int end) {
        random = new Random(  );
        return random.nextInt( end - start ) + start;
    }
    /**
     * Coin reward as text, set in the completion branch of selectCurrentQuestion to "10", "7", "5"
     * or "0". It is sent to the result screen under the "level_coin" extra key.
     */
    private String levelCoin;

    /**
     * Drives the progress bar over the same span as clockTimer. onCreate constructs it with
     * timeLimitMillis and a one-second interval only after progressBar's max is set, because
     * onTick computes progress from that max.
     */
    public class LevelTimer extends CountDownTimer {
        public LevelTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            clockTimer.cancel();
            AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
            // The dialog cannot be dismissed by back or outside taps. The player can leave only
            // through OK, which opens the level list with a slide transition.
            builder.setCancelable(false);
            builder.setTitle("Time Up");
            // scoreText holds correctCount as text, and checkAnswer keeps it current after every
            // answer, so the message shows the number of right answers so far.
            builder.setMessage("Your Score is:" + scoreText.getText());
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                    // With CLEAR_TOP, if the level list is already on the back stack, the
                    // activities above it are finished, this one included, instead of a new copy
                    // being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    hardActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            });
            AlertDialog alert=builder.create();
            // context is this activity, cast back to reach isFinishing. The dialog is only shown
            // while the activity is not finishing, so no window is attached to an activity that is
            // going away.
            if(!((hardActivity) context).isFinishing())
            {
                //show dialog
                alert.show();
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 254300 ms left gives 254 whole seconds.
            int time = (int) (millisUntilFinished / 1000);
            // The next step sets progress to max minus the seconds left. For example, a max of 300
            // with 254 s left gives 46. That elapsed count is what selectCurrentQuestion's
            // completion branch reads back as the finishing time.
            Log.w("my >> onTick PGET", progressBar.getMax() + "");
            // progress grows with the elapsed seconds
            progressBar.setProgress(progressBar.getMax() - time);
            Log.d("my >> onTick", time + "");
        }
    }

    /**
     * Twenty-five grid cells, addressed as row r and column c. Each shows "?" until it is
     * answered. Question n, from 1 to 25, uses row (n - 1) / 5 + 1 and column (n - 1) % 5 + 1, so
     * question 7 is row 2, column 2.
     */
    Button row1Answer1Button;
    Button row1Answer2Button;
    Button row1Answer3Button;
    Button row1Answer4Button;
    Button row1Answer5Button;

    Button row2Answer1Button;
    Button row2Answer2Button;
    Button row2Answer3Button;
    Button row2Answer4Button;
    Button row2Answer5Button;

    Button row3Answer1Button;
    Button row3Answer2Button;
    Button row3Answer3Button;
    Button row3Answer4Button;
    Button row3Answer5Button;

    Button row4Answer1Button;
    Button row4Answer2Button;
    Button row4Answer3Button;
    Button row4Answer4Button;
    Button row4Answer5Button;

    Button row5Answer1Button;
    Button row5Answer2Button;
    Button row5Answer3Button;
    Button row5Answer4Button;
    Button row5Answer5Button;

    /**
     * Holds the operator symbol chosen by generateQuestion, whose text is copied into
     * operatorText. choice1Button to choice5Button are the column numbers, and each supplies the
     * second operand for every question in its column.
     */
    Button operatorButton;
    Button choice1Button;
    Button choice2Button;
    Button choice3Button;
    Button choice4Button;
    Button choice5Button;

    /**
     * Row numbers that supply the first operand: every question in row r uses operand r. Their
     * text is drawn from the band range in onCreate.
     */
    Button operand1Button;
    Button operand2Button;
    Button operand3Button;
    Button operand4Button;
    Button operand5Button;

    /**
     * The question line: first operand, operator, second operand and the picked answer.
     * generateQuestion rewrites the line for each question and clears the answer field.
     */
    TextView firstOperandText;
    TextView secondOperandText;
    TextView operatorText;
    TextView answerText;

    /**
     * The three answer options. Exactly one holds correctAnswer; the other two hold correctAnswer
     * plus step and minus step, and these three values always differ.
     */
    Button option1Button;
    Button option2Button;
    Button option3Button;

    /**
     * scoreText mirrors correctCount, and timeText shows clockTimer's countdown. levelText shows
     * the level label copied from hard_levelActivity.selectedLevelId.
     */
    TextView scoreText;
    TextView timeText;
    TextView levelText;

    TextView levelLabel;
    TextView questionLabel;
    TextView scoreLabel;

    /**
     * Hint controls. hintText shows the stored hint count. getHintText replaces it once the count
     * reaches zero, and it is swapped back when a hint is bought.
     */
    ImageView hintButton;
    ImageView hintCircle;
    TextView hintText;
    TextView getHintText;

    /**
     * Counts elapsed seconds. Its max is set to the level's time limit in seconds at the end of
     * onCreate.
     */
    ProgressBar progressBar;

    /**
     * Value parsed from the tapped option's text. checkAnswer compares it with correctAnswer.
     */
    int chosenAnswer;
    /**
     * Result of the current question's operation. It is also used by the hint button to find which
     * option to highlight.
     */
    int correctAnswer;
    int firstOperandValue;
    int secondOperandValue;
    /**
     * The two decoy options, correctAnswer + step and correctAnswer - step, recomputed on each
     * question.
     */
    int plusOption;
    int minusOption;
    /**
     * Gap between the correct answer and the two decoys. With 1, a correct answer of 21 offers 20,
     * 21 and 22.
     */
    int step = 1;

    /**
     * The question being shown, from 1 to 25. It reaches 26 after the last answer, which runs the
     * completion branch and makes checkAnswer ignore any later taps.
     */
    public int questionIndex = 1;

    private AdView adView;

    boolean awaitingAnswer;

    /**
     * Loaded once in onCreate. A hint starts it on the correct option, and every option click
     * clears it from all three buttons.
     */
    Animation blinkAnimation;


    /**
     * Persists the "hint" count and the "levelhint" flag, which controls the free hint granted
     * when a level opens.
     */
    private PreferenceStore preferenceStore;
    /**
     * Static, so it is shared by all instances. Each randomBetween call reassigns it, and
     * generateQuestion draws the operator and the option order from it.
     */
    private static Random random;

    /**
     * Right answers in this level, from 0 to 25. It drives scoreText and, at the end, the reward
     * tier.
     */
    public int correctCount = 0;

    /**
     * Sent to the result screen under the extra key "easy".
     */
    public String difficulty = "Hard";

    /**
     * The activity itself. It is cast back to hardActivity for the isFinishing checks made before
     * each dialog is shown.
     */
    final Context context = this;

    private Typeface typeface;

    /**
     * For questionIndex 1 to 25, marks that cell as current and generates its question from the
     * row's operand and the column's choice. Index 7, for example, pairs operand2Button with
     * choice2Button. Index 26 ends the level. Called once from onCreate for question 1, then from
     * checkAnswer after each answer, always with questionIndex already advanced.
     */
    public void selectCurrentQuestion()
    {
        if( questionIndex < 27 )
        {
            switch( questionIndex )
            {
                // Row 1 pairs operand1Button with each of the five choices in turn. Every later
                // row follows the same pattern with its own operand.
                case 1:
                    row1Answer1Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion(operand1Button.getText().toString(), choice1Button.getText().toString());
                    break;
                case 2:
                    row1Answer2Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand1Button.getText().toString(), choice2Button.getText().toString() );
                    break;
                case 3:
                    row1Answer3Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand1Button.getText().toString(), choice3Button.getText().toString() );
                    break;
                case 4:
                    row1Answer4Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand1Button.getText().toString(), choice4Button.getText().toString() );
                    break;
                case 5:
                    row1Answer5Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand1Button.getText().toString(), choice5Button.getText().toString() );
                    break;
                // Row 2 starts here: the operand moves to operand2Button and the choices restart
                // at choice1Button.
                case 6:
                    row2Answer1Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand2Button.getText().toString(), choice1Button.getText().toString() );
                    break;
                case 7:
                    row2Answer2Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand2Button.getText().toString(), choice2Button.getText().toString() );
                    break;
                case 8:
                    row2Answer3Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand2Button.getText().toString(), choice3Button.getText().toString() );
                    break;
                case 9:
                    row2Answer4Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand2Button.getText().toString(), choice4Button.getText().toString() );
                    break;
                case 10:
                    row2Answer5Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand2Button.getText().toString(), choice5Button.getText().toString() );
                    break;
                // Row 3 starts here, using operand3Button.
                case 11:
                    row3Answer1Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand3Button.getText().toString(), choice1Button.getText().toString() );
                    break;
                case 12:
                    row3Answer2Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand3Button.getText().toString(), choice2Button.getText().toString() );
                    break;
                case 13:
                    row3Answer3Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand3Button.getText().toString(), choice3Button.getText().toString() );
                    break;
                case 14:
                    row3Answer4Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand3Button.getText().toString(), choice4Button.getText().toString() );
                    break;
                case 15:
                    row3Answer5Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand3Button.getText().toString(), choice5Button.getText().toString() );
                    break;
                // Row 4 starts here, using operand4Button.
                case 16:
                    row4Answer1Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand4Button.getText().toString(), choice1Button.getText().toString() );
                    break;
                case 17:
                    row4Answer2Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand4Button.getText().toString(), choice2Button.getText().toString() );
                    break;
                case 18:
                    row4Answer3Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand4Button.getText().toString(), choice3Button.getText().toString() );
                    break;
                case 19:
                    row4Answer4Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand4Button.getText().toString(), choice4Button.getText().toString() );
                    break;
                case 20:
                    row4Answer5Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand4Button.getText().toString(), choice5Button.getText().toString() );
                    break;
                // Row 5 starts here, using operand5Button; case 25 is the last question in the
                // grid.
                case 21:
                    row5Answer1Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand5Button.getText().toString(), choice1Button.getText().toString() );
                    break;
                case 22:
                    row5Answer2Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand5Button.getText().toString(), choice2Button.getText().toString() );
                    break;
                case 23:
                    row5Answer3Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand5Button.getText().toString(), choice3Button.getText().toString() );
                    break;
                case 24:
                    row5Answer4Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand5Button.getText().toString(), choice4Button.getText().toString() );
                    break;
                case 25:
                    row5Answer5Button.setBackgroundResource(R.drawable.current_question_btn);
                    generateQuestion( operand5Button.getText().toString(), choice5Button.getText().toString() );
                    break;
                // Reached only through checkAnswer after the 25th answer, so every cell has been
                // answered once and correctCount is final.
                case 26:
                    // Progress holds the elapsed seconds written by LevelTimer's onTick, so this
                    // is the time used, not the time left.
                    int totalSeconds = progressBar.getProgress();
                    Log.d("my FINISH TIME :: ", totalSeconds + "");
                    // Worked example: 125 s gives min "2" and sec "5". The padding below turns
                    // these into "02" and "05", so the finishing time is "02:05".
                    String min = String.valueOf(totalSeconds / 60);
                    String sec = String.valueOf(totalSeconds % 60);
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    // Seconds below 10 get a leading zero so the seconds field always has two
                    // digits.
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    final String finishTime = min + ":" + sec;
                    Log.d("my >> min >>", min + "" );
                    Log.d("my >> sec >>", sec);
                    // Both countdowns are stopped before the dialog so that no Time Up dialog can
                    // appear over the completion dialog.
                    levelTimer.cancel();
                    clockTimer.cancel();
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    // The dialog cannot be dismissed by back or outside taps, so the player leaves
                    // only through OK, which opens the result screen. The reward below is applied
                    // before the dialog is shown.
                    builder.setCancelable(false);
                    builder.setTitle("Completed Level");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    // scoreText is read as the score because it mirrors correctCount. The parseInt
                    // calls below rely on it holding only digits.
                    scoreValue=scoreText.getText().toString();

                    Log.w("my", "score:" +scoreValue);

                    // createDatabase and openDatabase are called in that order before any save or
                    // unlock call on this adapter.
                    LevelDataAdapter levelDataAdapter = new LevelDataAdapter(this);
                    levelDataAdapter.createDatabase();
                    levelDataAdapter.openDatabase();
                    Log.w("Current Level", "" + currentLevel);
                    // Reward tiers out of 25: 24 or 25 gives 10 coins, 22 or 23 gives 7, and 20 or
                    // 21 gives 5. Each paying tier passes the level, the score, 1 and "hard" to
                    // saveLevelScore, and passes currentLevel + 1 to unlockNextLevel. For example,
                    // 22 right answers give 7 coins.
                    if (Integer.parseInt(scoreValue)> 23) {
                        levelDataAdapter.saveLevelScore(String.valueOf(currentLevel), scoreValue, 1, "hard");
                        levelDataAdapter.unlockNextLevel(String.valueOf(currentLevel + 1), "hard");
                        levelCoin="10";
                        CoinManager.updateCoins(getApplicationContext(),"+", 10);
                    }
                    else if (Integer.parseInt(scoreValue)>= 22 && Integer.parseInt(scoreValue) <= 23) {
                        levelDataAdapter.saveLevelScore(String.valueOf(currentLevel), scoreValue, 1, "hard");
                        levelDataAdapter.unlockNextLevel(String.valueOf(currentLevel + 1), "hard");
                        CoinManager.updateCoins(getApplicationContext(),"+", 7);
                        levelCoin="7";
                    }
                    else if (Integer.parseInt(scoreValue)>= 20 && Integer.parseInt(scoreValue) <= 21) {
                        levelDataAdapter.saveLevelScore(String.valueOf(currentLevel), scoreValue, 1, "hard");
                        levelDataAdapter.unlockNextLevel(String.valueOf(currentLevel + 1), "hard");
                        CoinManager.updateCoins(getApplicationContext(),"+", 5);
                        levelCoin="5";
                    }
                    else{
                        levelCoin="0";
                    }
                    // finishTime and levelCoin are fixed now. The score and level label are read
                    // from their views when OK is tapped.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(hardActivity.this, result_hardActivity.class);
                            // Extras for the result screen: "time" in mm:ss, "score", the
                            // difficulty under the key "easy", the level label, and "level_coin".
                            intent.putExtra("time", finishTime);
                            intent.putExtra("score", scoreText.getText().toString());
                            intent.putExtra("easy", difficulty.toString());
                            intent.putExtra("level", levelText.getText().toString());
                            intent.putExtra("level_coin", levelCoin);
                            // CLEAR_TOP: if the result activity is already on the back stack, the
                            // activities above it are finished instead of a new copy being stacked
                            // on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                    AlertDialog alert = builder.create();
                    // Shown only while this activity is not finishing, the same check the Time Up
                    // dialogs use.
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                    break;
            }
        }
    }

    /**
     * Takes the tapped option's text. For questions 1 to 25, it writes the value into the matching
     * cell and the answer field and colours the cell right or wrong. It then updates correctCount
     * and scoreText, advances questionIndex and calls selectCurrentQuestion, which builds the next
     * question or, after the 25th, ends the level. Once questionIndex is 26 it does nothing. The
     * title must parse as an integer; generateQuestion only writes integers into the options.
     */
    public void checkAnswer( String answerButtonTitle ) {

        if( questionIndex < 26 ) {

            switch( questionIndex ) {
                // Each case targets its own cell: case n uses the same cell that
                // selectCurrentQuestion highlighted for question n.
                case 1:

                    // The picked value appears only briefly, because generateQuestion, reached
                    // through selectCurrentQuestion below, clears answerText again.
                    answerText.setText( answerButtonTitle );
                    row1Answer1Button.setText( answerButtonTitle );

                    // It must be compared before selectCurrentQuestion runs, since generating the
                    // next question overwrites correctAnswer.
                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row1Answer1Button.setBackgroundResource(R.drawable.right_ans_btn);
                        // Pre-increment, so the score shown already includes this answer: 3 right
                        // answers before this one show as 4.
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row1Answer1Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        // A wrong answer leaves correctCount unchanged, and scoreText is rewritten
                        // with the same value.
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    // The increment must come before selectCurrentQuestion, so that it highlights
                    // and generates the next cell; in the reverse order, the same question would
                    // be generated again.
                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 2:

                    answerText.setText( answerButtonTitle );
                    row1Answer2Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row1Answer2Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row1Answer2Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 3:

                    answerText.setText( answerButtonTitle );
                    row1Answer3Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row1Answer3Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row1Answer3Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 4:

                    answerText.setText( answerButtonTitle );
                    row1Answer4Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row1Answer4Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row1Answer4Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 5:

                    answerText.setText( answerButtonTitle );
                    row1Answer5Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row1Answer5Button.setBackgroundResource( R.drawable.right_ans_btn );
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row1Answer5Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                // Question 6 is the first cell of row 2; from here on the row and column buttons
                // follow the grid layout given for the row fields.
                case 6:

                    answerText.setText( answerButtonTitle );
                    row2Answer1Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row2Answer1Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row2Answer1Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 7:

                    answerText.setText( answerButtonTitle );
                    row2Answer2Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row2Answer2Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row2Answer2Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 8:

                    answerText.setText( answerButtonTitle );
                    row2Answer3Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row2Answer3Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row2Answer3Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 9:

                    answerText.setText( answerButtonTitle );
                    row2Answer4Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row2Answer4Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row2Answer4Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 10:

                    answerText.setText( answerButtonTitle );
                    row2Answer5Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row2Answer5Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row2Answer5Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                // Question 11, the first cell of row 3.
                case 11:

                    answerText.setText( answerButtonTitle );
                    row3Answer1Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row3Answer1Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row3Answer1Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 12:

                    answerText.setText( answerButtonTitle );
                    row3Answer2Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row3Answer2Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row3Answer2Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 13:

                    answerText.setText( answerButtonTitle );
                    row3Answer3Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row3Answer3Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row3Answer3Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 14:

                    answerText.setText( answerButtonTitle );
                    row3Answer4Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row3Answer4Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row3Answer4Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 15:

                    answerText.setText( answerButtonTitle );
                    row3Answer5Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row3Answer5Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row3Answer5Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                // Question 16, the first cell of row 4.
                case 16:

                    answerText.setText( answerButtonTitle );
                    row4Answer1Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row4Answer1Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row4Answer1Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 17:

                    answerText.setText( answerButtonTitle );
                    row4Answer2Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row4Answer2Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row4Answer2Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 18:

                    answerText.setText( answerButtonTitle );
                    row4Answer3Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row4Answer3Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row4Answer3Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 19:

                    answerText.setText( answerButtonTitle );
                    row4Answer4Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row4Answer4Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row4Answer4Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 20:

                    answerText.setText( answerButtonTitle );
                    row4Answer5Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row4Answer5Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row4Answer5Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                // Question 21, the first cell of row 5.
                case 21:

                    answerText.setText( answerButtonTitle );
                    row5Answer1Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row5Answer1Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row5Answer1Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 22:

                    answerText.setText( answerButtonTitle );
                    row5Answer2Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row5Answer2Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row5Answer2Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 23:

                    answerText.setText( answerButtonTitle );
                    row5Answer3Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row5Answer3Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row5Answer3Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                case 24:

                    answerText.setText( answerButtonTitle );
                    row5Answer4Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row5Answer4Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row5Answer4Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
                // The last question. The increment below takes questionIndex to 26, and
                // selectCurrentQuestion then runs the completion branch.
                case 25:

                    answerText.setText( answerButtonTitle );
                    row5Answer5Button.setText( answerButtonTitle );

                    chosenAnswer = Integer.parseInt( answerButtonTitle );

                    if( chosenAnswer == correctAnswer ) {
                        row5Answer5Button.setBackgroundResource(R.drawable.right_ans_btn);
                        String score = String.valueOf(++correctCount);
                        scoreText.setText(score.toString());
                    } else {
                        row5Answer5Button.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String score = String.valueOf(correctCount);
                        scoreText.setText(score.toString());
                    }

                    ++questionIndex;

                    selectCurrentQuestion();
                    break;
            }
        }
    }

    /**
     * Shows firstOperand and secondOperand as the operands, picks an operator, computes the answer
     * and fills the three option buttons. Both strings must parse as integers; onCreate fills every
     * operand and choice button with a number before the first call.
     */
    public void generateQuestion( String firstOperand, String secondOperand ) {
        // The operands pass through the text views and are parsed back below, so the numbers on
        // screen and the numbers used always match.
        firstOperandText.setText( firstOperand );
        secondOperandText.setText( secondOperand );

        // nextInt(4) gives 0 to 3. Values 1 and 0 (the default case) give addition, 2 gives
        // multiplication and 3 gives subtraction, so addition comes up about half the time.
        int outcome = random.nextInt( 4 );
        switch( outcome ) {
            case 1:
                operatorButton.setText( "+" );
                firstOperandValue = Integer.parseInt( "" + firstOperandText.getText() );
                secondOperandValue = Integer.parseInt( "" + secondOperandText.getText() );
                // Worked example: 12 + 7 gives 19, so plusOption is 20 and minusOption is 18.
                correctAnswer = firstOperandValue + secondOperandValue;
                Log.w("my", "random1 case1 " + correctAnswer );
                plusOption = correctAnswer + step;
                minusOption = correctAnswer - step;
                break;
            case 2:
                operatorButton.setText( "*" );
                firstOperandValue = Integer.parseInt( "" + firstOperandText.getText() );
                secondOperandValue = Integer.parseInt( "" + secondOperandText.getText() );
                // The widest band draws 1 to 99, so products reach 99 * 99 = 9801, well inside int
                // range.
                correctAnswer = firstOperandValue * secondOperandValue;
                Log.w( "my","random1 case2 " + correctAnswer );
                plusOption = correctAnswer + step;
                minusOption = correctAnswer - step;
                break;
            case 3:
                operatorButton.setText( "-" );
                firstOperandValue = Integer.parseInt( "" + firstOperandText.getText() );
                secondOperandValue = Integer.parseInt( "" + secondOperandText.getText() );
                // Subtraction can go negative: 5 - 17 = -12. The text "-12" still parses in
                // checkAnswer and in the hint.
                correctAnswer = firstOperandValue - secondOperandValue;
                Log.w( "my", "random1 case3 " + correctAnswer );
                plusOption = correctAnswer + step;
                minusOption = correctAnswer - step;
                break;
            // Value 0 comes here and repeats the addition case.
            default:
                operatorButton.setText( "+" );
                firstOperandValue = Integer.parseInt( "" + firstOperandText.getText() );
                secondOperandValue = Integer.parseInt( "" + secondOperandText.getText() );
                correctAnswer = firstOperandValue + secondOperandValue;
                Log.w( "my","random1 case1 " +correctAnswer );
                plusOption = correctAnswer + step;
                minusOption = correctAnswer - step;
        }
        // Copies the symbol so the question line shows the same operator as the button.
        operatorText.setText( operatorButton.getText() );

        // A second draw places the correct answer: 1 puts it first, 2 puts it third, and 3 or 0
        // put it second, with the decoys filling the other slots.
        outcome = random.nextInt( 4 );
        // Resets all three backgrounds, because a hint on the previous question may have left one
        // of them showing right_ans_btn.
        option1Button.setBackgroundResource(R.drawable.question_ans_option_btn);
        option2Button.setBackgroundResource(R.drawable.question_ans_option_btn);
        option3Button.setBackgroundResource(R.drawable.question_ans_option_btn);
        switch( outcome ) {
            case 1:
                option1Button.setText( String.valueOf( correctAnswer ) );
                option2Button.setText( String.valueOf( plusOption ) );
                option3Button.setText( String.valueOf( minusOption ) );
                break;
            case 2:
                option1Button.setText( String.valueOf( plusOption ) );
                option2Button.setText( String.valueOf( minusOption ) );
                option3Button.setText( String.valueOf( correctAnswer ) );
                break;
            case 3:
                option1Button.setText( String.valueOf( minusOption ) );
                option2Button.setText( String.valueOf( correctAnswer ) );
                option3Button.setText( String.valueOf( plusOption ) );
                break;
            default:
                option1Button.setText( String.valueOf( minusOption ) );
                option2Button.setText( String.valueOf( correctAnswer ) );
                option3Button.setText( String.valueOf( plusOption ) );
        }

        // Clears the answer field that checkAnswer filled with the previous pick.
        answerText.setText( "" );
    }

    /**
     * Created and started at the end of onCreate. It is cancelled by the completion branch of
     * selectCurrentQuestion, by clockTimer's onFinish and in onDestroy.
     */
    LevelTimer levelTimer;
    /**
     * The display countdown of the level's band. It is cancelled with levelTimer, and each cancels
     * the other when it runs out, so only one Time Up dialog shows.
     */
    CountDownTimer clockTimer;

    /**
     * Time limit of the chosen band: 300000 ms for levels up to 5, falling by 30000 ms per band to
     * 150000 ms from level 26 on. It sets both timers and, divided by 1000, the bar's max.
     */
    public long timeLimitMillis;

    /**
     * Parsed from the "levelid" extra. It picks the band in onCreate and is the level number
     * passed when saving and unlocking.
     */
    public int currentLevel = 1;

    /**
     * Score text captured at completion and parsed to choose the reward tier.
     */
    String scoreValue = "";
    /**
     * Stops both countdowns, so a closed level raises no dialog and holds no screen.
     */
    @Override
    protected void onDestroy() {
        clockTimer.cancel();
        levelTimer.cancel();
        super.onDestroy();
    }

    /**
     * Opens the level list instead of calling super. With CLEAR_TOP, if the list is already on the
     * back stack, this activity is finished as one of those above it, and onDestroy then stops
     * both timers.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, hard_levelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }

    /**
     * Order matters here. Views are bound before the listeners that use them. One band branch then
     * seeds the grid, starts clockTimer and asks question 1 after randomBetween has set random.
     * Finally the bar's max is set before levelTimer starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hard);

        // Loaded once from the assets and applied to most text views and buttons below.
        typeface = Typeface.createFromAsset(getAssets(),"Cartwheel.otf");

        preferenceStore = new PreferenceStore(getApplicationContext());

        // When the stored levelhint flag is empty or "false", the flag is set to "true" and one
        // hint is added. Using a hint writes "false", so the next level opened after a hint is
        // used grants another free hint.
        if(preferenceStore.readString("levelhint").equals(null) || preferenceStore.readString("levelhint").equals("") || preferenceStore.readString("levelhint").equals("false"))
        {
            preferenceStore.writeString("levelhint", "true");
            preferenceStore.writeInt("hint", preferenceStore.readInt("hint") + 1);
        }
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        // A banner ad is requested once per level with a default AdRequest.
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd( adRequest );

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Tints the bar's progress drawable with a fixed colour using SRC_IN, which keeps the
        // drawable's shape and replaces its colour.
        progressBar.getProgressDrawable().setColorFilter(
                Color.parseColor("#C28B41"), PorterDuff.Mode.SRC_IN);

        // The "levelid" extra must hold an integer string. parseInt throws NumberFormatException
        // on any other text, including null.
        currentLevel = Integer.parseInt(getIntent().getStringExtra("levelid"));
        Log.w("level", "level no:"+currentLevel);

        scoreText = ( TextView ) findViewById( R.id.score );
        scoreText.setTypeface(typeface);
        timeText = ( TextView ) findViewById( R.id.time );

        levelText = ( TextView ) findViewById( R.id.level );
        levelText.setTypeface(typeface);
        levelLabel = ( TextView ) findViewById( R.id.leveltxt );
        questionLabel = ( TextView ) findViewById( R.id.q );
        scoreLabel = ( TextView ) findViewById( R.id.scoretxt );

        // The shown label comes from hard_levelActivity's static selectedLevelId, not from the
        // "levelid" extra that sets currentLevel.
        levelText.setText(hard_levelActivity.selectedLevelId);
        levelLabel.setTypeface(typeface);
        questionLabel.setTypeface(typeface);
        scoreLabel.setTypeface(typeface);

        hintButton = ( ImageView ) findViewById( R.id.hintbtn );
        hintCircle = ( ImageView ) findViewById( R.id.hintcircle );
        hintText = ( TextView ) findViewById( R.id.hinttext );
        hintText.setTypeface(typeface);
        getHintText = ( TextView ) findViewById( R.id.gethinttext );

        operatorButton = ( Button ) findViewById( R.id.sign );

        choice1Button = ( Button ) findViewById( R.id.a );
        choice2Button = ( Button ) findViewById( R.id.b );
        choice3Button = ( Button ) findViewById( R.id.c );
        choice4Button = ( Button ) findViewById( R.id.d );
        choice5Button = ( Button ) findViewById( R.id.e );

        operatorButton.setTypeface(typeface);
        choice1Button.setTypeface(typeface);
        choice2Button.setTypeface(typeface);
        choice3Button.setTypeface(typeface);
        choice4Button.setTypeface(typeface);
        choice5Button.setTypeface(typeface);


        operand1Button = ( Button ) findViewById( R.id.a1 );

        row1Answer1Button = ( Button ) findViewById( R.id.sa );
        // Every cell starts as "?" and shows the picked number once checkAnswer handles its
        // question.
        row1Answer1Button.setText("?");
        row1Answer2Button = ( Button ) findViewById( R.id.sb );
        row1Answer2Button.setText("?");
        row1Answer3Button = ( Button ) findViewById( R.id.sc );
        row1Answer3Button.setText("?");
        row1Answer4Button = ( Button ) findViewById( R.id.sd );
        row1Answer4Button.setText("?");
        row1Answer5Button = ( Button ) findViewById( R.id.se );
        row1Answer5Button.setText("?");

        operand1Button.setTypeface(typeface);
        row1Answer1Button.setTypeface(typeface);
        row1Answer2Button.setTypeface(typeface);
        row1Answer3Button.setTypeface(typeface);
        row1Answer4Button.setTypeface(typeface);
        row1Answer5Button.setTypeface(typeface);

        operand2Button = ( Button ) findViewById( R.id.b1 );

        row2Answer1Button = ( Button ) findViewById( R.id.ta );
        row2Answer1Button.setText("?");
        row2Answer2Button = ( Button ) findViewById( R.id.tb );
        row2Answer2Button.setText("?");
        row2Answer3Button = ( Button ) findViewById( R.id.tc );
        row2Answer3Button.setText("?");
        row2Answer4Button = ( Button ) findViewById( R.id.td );
        row2Answer4Button.setText("?");
        row2Answer5Button = ( Button ) findViewById( R.id.te );
        row2Answer5Button.setText("?");

        operand2Button.setTypeface(typeface);
        row2Answer1Button.setTypeface(typeface);
        row2Answer2Button.setTypeface(typeface);
        row2Answer3Button.setTypeface(typeface);
        row2Answer4Button.setTypeface(typeface);
        row2Answer5Button.setTypeface(typeface);

        operand3Button = ( Button ) findViewById( R.id.c1 );

        row3Answer1Button = ( Button ) findViewById( R.id.fa );
        row3Answer1Button.setText("?");
        row3Answer2Button = ( Button ) findViewById( R.id.fb );
        row3Answer2Button.setText("?");
        row3Answer3Button = ( Button ) findViewById( R.id.fc );
        row3Answer3Button.setText("?");
        row3Answer4Button = ( Button ) findViewById( R.id.fd );
        row3Answer4Button.setText("?");
        row3Answer5Button = ( Button ) findViewById( R.id.fe );
        row3Answer5Button.setText("?");

        operand3Button.setTypeface(typeface);
        row3Answer1Button.setTypeface(typeface);
        row3Answer2Button.setTypeface(typeface);
        row3Answer3Button.setTypeface(typeface);
        row3Answer4Button.setTypeface(typeface);
        row3Answer5Button.setTypeface(typeface);

        operand4Button = ( Button ) findViewById( R.id.d1 );

        row4Answer1Button = ( Button ) findViewById( R.id.fia );
        row4Answer1Button.setText("?");
        row4Answer2Button = ( Button ) findViewById( R.id.fib );
        row4Answer2Button.setText("?");
        row4Answer3Button = ( Button ) findViewById( R.id.fic );
        row4Answer3Button.setText("?");
        row4Answer4Button = ( Button ) findViewById( R.id.fid );
        row4Answer4Button.setText("?");
        row4Answer5Button = ( Button ) findViewById( R.id.fie );
        row4Answer5Button.setText("?");

        operand4Button.setTypeface(typeface);
        row4Answer1Button.setTypeface(typeface);
        row4Answer2Button.setTypeface(typeface);
        row4Answer3Button.setTypeface(typeface);
        row4Answer4Button.setTypeface(typeface);
        row4Answer5Button.setTypeface(typeface);

        operand5Button = ( Button ) findViewById( R.id.e1 );

        row5Answer1Button = ( Button ) findViewById( R.id.sia );
        row5Answer1Button.setText("?");
        row5Answer2Button = ( Button ) findViewById( R.id.sib );
        row5Answer2Button.setText("?");
        row5Answer3Button = ( Button ) findViewById( R.id.sic );
        row5Answer3Button.setText("?");
        row5Answer4Button = ( Button ) findViewById( R.id.sid );
        row5Answer4Button.setText("?");
        row5Answer5Button = ( Button ) findViewById( R.id.sie );
        row5Answer5Button.setText("?");

        operand5Button.setTypeface(typeface);
        row5Answer1Button.setTypeface(typeface);
        row5Answer2Button.setTypeface(typeface);
        row5Answer3Button.setTypeface(typeface);
        row5Answer4Button.setTypeface(typeface);
        row5Answer5Button.setTypeface(typeface);

        // The question line views that generateQuestion and checkAnswer write to.
        firstOperandText = ( TextView ) findViewById( R.id.q1 );
        operatorText = ( TextView ) findViewById( R.id.op );
        secondOperandText = ( TextView ) findViewById( R.id.q2 );
        answerText = ( TextView ) findViewById( R.id.ans );
        firstOperandText.setTypeface(typeface);
        operatorText.setTypeface(typeface);
        secondOperandText.setTypeface(typeface);
        answerText.setTypeface(typeface);

        option1Button = ( Button ) findViewById( R.id.o1 );
        option2Button = ( Button ) findViewById( R.id.o2 );
        option3Button = ( Button ) findViewById( R.id.o3 );

        option1Button.setTypeface(typeface);
        option2Button.setTypeface(typeface);
        option3Button.setTypeface(typeface);

        // checkAnswer runs first and may already have built the next question or ended the level.
        // The click sound and the animation reset follow.
        option1Button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HELLO BUTTON:: 1", "1111");
                checkAnswer( option1Button.getText().toString() );
                SoundManager.playClick(hardActivity.this);
                // This stops the blink a hint may have started on any of the three buttons.
                option1Button.clearAnimation();
                option1Button.setAlpha(1f);
                option2Button.clearAnimation();
                option3Button.clearAnimation();
                awaitingAnswer = false;
            }
        } );

        // Same steps as option 1, with the tapped button and the other two swapped.
        option2Button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HELLO BUTTON:: 2", "2222");
                checkAnswer( option2Button.getText().toString() );
                SoundManager.playClick(hardActivity.this);
                option2Button.clearAnimation();
                option2Button.setAlpha(1f);
                option1Button.clearAnimation();
                option3Button.clearAnimation();
                awaitingAnswer = false;
            }
        } );

        // Same steps as option 1, for the third button.
        option3Button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HELLO BUTTON:: 3", "3333");
                checkAnswer( option3Button.getText().toString() );
                SoundManager.playClick(hardActivity.this);
                option3Button.clearAnimation();
                option3Button.setAlpha(1f);
                option1Button.clearAnimation();
                option2Button.clearAnimation();
                awaitingAnswer = false;
            }
        } );

        // readInt returns an object here, so toString gives the stored count as text: a count of 3
        // shows "3".
        hintText.setText( preferenceStore.readInt("hint").toString());
        hintButton.setOnClickListener( new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {

                                               // Using a hint sets levelhint to "false", takes one
                                               // from the stored count and refreshes the label. The
                                               // option equal to correctAnswer then gets the
                                               // right-answer background and starts blinking. With
                                               // no hints left, the purchase dialog opens instead.
                                               if ( preferenceStore.readInt("hint") > 0 ) {
                                                   preferenceStore.writeString("levelhint", "false");
                                                   preferenceStore.writeInt("hint", preferenceStore.readInt("hint") - 1);
                                                   hintText.setText( preferenceStore.readInt("hint").toString() );
                                                   SoundManager.playClick(hardActivity.this);

                                                   // All three options are parsed. generateQuestion
                                                   // always writes integers into them, including
                                                   // negative ones.
                                                   int op1 = Integer.parseInt(option1Button.getText().toString());
                                                   int op2 = Integer.parseInt(option2Button.getText().toString());
                                                   int op3 = Integer.parseInt(option3Button.getText().toString());
                                                   Log.w("my option", "1 " + op1);
                                                   Log.w("my option", "2 " + op2);
                                                   Log.w("my option", "3 " + op3);
                                                   Log.w("my option", "ans " + correctAnswer);

                                                   // The final else marks option 3 without comparing
                                                   // it, because exactly one option equals
                                                   // correctAnswer.
                                                   if(op1 == correctAnswer) {
                                                       option1Button.setBackgroundResource(R.drawable.right_ans_btn);
                                                       option1Button.startAnimation(blinkAnimation);
                                                   }
                                                   else if(op2 == correctAnswer){
                                                       option2Button.setBackgroundResource(R.drawable.right_ans_btn);
                                                       option2Button.startAnimation(blinkAnimation);
                                                   }else {
                                                       option3Button.setBackgroundResource(R.drawable.right_ans_btn);
                                                       option3Button.startAnimation(blinkAnimation);
                                                   }

                                                   // At zero, the count is hidden and the get-hint text
                                                   // and hint_off image are shown. The next tap on the
                                                   // button opens the purchase dialog.
                                                   if ( preferenceStore.readInt("hint") <= 0 ) {
                                                       hintText.setVisibility(View.GONE);
                                                       getHintText.setVisibility(View.VISIBLE);
                                                       hintButton.setImageResource(R.drawable.hint_off);
                                                   }
                                               } else {
                                                    //open the dialog
                                                   final Dialog dialog = new Dialog(hardActivity.this, R.style.CustomDialog);
                                                    // The dialog uses the dialog1 layout and cannot be
                                                    // dismissed by back or outside taps; only its OK and
                                                    // cancel images close it.
                                                    dialog.setContentView(R.layout.dialog1);
                                                    ImageView btnOk = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
                                                    ImageView btnCancel = (ImageView) dialog.findViewById(R.id.dialogButtonCancel);
                                                    dialog.setCancelable(false);
                                                    dialog.show();

                                                    //ok button is clicked
                                                    btnOk.setOnClickListener(new View.OnClickListener() {
                                                        // With at least 50 coins, 50 are removed and one
                                                        // hint is added, and the views hidden at zero are
                                                        // restored. With 49 or fewer coins, only a warning
                                                        // toast appears. The dialog closes either way.
                                                        @Override
                                                        public void onClick(View v) {

                                                            //check if user have more coin to buy hint
                                                            if(CoinManager.getCoins(getApplicationContext())>=50){
                                                                //reduce 50 coins and add 1 hint
                                                                CoinManager.updateCoins(getApplicationContext(),"-", 50);
                                                                preferenceStore.writeInt("hint", preferenceStore.readInt("hint") + 1);
                                                                hintText.setText( preferenceStore.readInt("hint").toString() );
                                                                hintText.setVisibility(View.VISIBLE);
                                                                getHintText.setVisibility(View.INVISIBLE);
                                                                hintButton.setImageResource(R.drawable.hint);
                                                            } else{
                                                                TastyToast.makeText(getApplicationContext(), "Oops..! You don't have enough coin.", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                                                            }
                                                            dialog.dismiss();
                                                        }
                                                    });

                                                    //cancel button is clicked
                                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                               }
                                           }
                                       } );

        // Each band makes ten randomBetween draws inside its range, five column choices and five
        // row operands, and sets the time limit. Every int falls into exactly one branch: 5 or
        // less (zero and negatives included) takes the first, and 26 and above takes the last.
        // Draws are independent, so values can repeat.
        if(currentLevel <= 5){
            //Question range 1-19 and 5 min
            int index1 = randomBetween(1,20);
            choice1Button.setText(String.valueOf(index1));
            int index2 = randomBetween(1,20);
            choice2Button.setText(String.valueOf(index2));
            int index3 = randomBetween(1,20);
            choice3Button.setText(String.valueOf(index3));
            int index4 = randomBetween(1,20);
            choice4Button.setText(String.valueOf(index4));
            int index5 = randomBetween(1,20);
            choice5Button.setText(String.valueOf(index5));

            int index6 = randomBetween(1,20);
            operand1Button.setText(String.valueOf(index6));
            int index7 = randomBetween(1,20);
            operand2Button.setText(String.valueOf(index7));
            int index8 = randomBetween(1,20);
            operand3Button.setText(String.valueOf(index8));
            int index9 = randomBetween(1,20);
            operand4Button.setText(String.valueOf(index9));
            int index10 = randomBetween(1,20);
            operand5Button.setText(String.valueOf(index10));

            // 300000 ms is 300 s, so the bar's max becomes 300.
            timeLimitMillis = 300000;
            // Ticks every second to update the mm : ss text. It runs for the same span as
            // levelTimer.
            clockTimer = new CountDownTimer(timeLimitMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Worked example: 254000 ms left gives minutes 4 and seconds 14, shown as "04
                    // : 14". At 300000 ms, minutes is 5, which stays "5" because only values below
                    // 5 get a leading zero.
                    long minutes = millisUntilFinished / 60000;
                    String min = String.valueOf(minutes);
                    String sec = String.valueOf(((millisUntilFinished / 1000) % 60));
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    timeText.setText(min + " : " + sec);
                    // In the last minute, minutes is 0 and the text turns red; nothing in this
                    // activity sets the colour back.
                    if (minutes < 1) {
                        timeText.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    // Once levelTimer is cancelled its onFinish cannot run, so the progress bar
                    // stops at its last tick value.
                    levelTimer.cancel();
                    timeText.setText("done!");
                    AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            hardActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    });

                    AlertDialog alert=builder.create();
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                }
            }.start();

            // Shows the starting score of 0 before the first question.
            String score = String.valueOf(correctCount);
            scoreText.setText(score.toString());

            // Asks question 1. random is already set by the draws above.
            selectCurrentQuestion();

        }else if(currentLevel >= 6 && currentLevel <= 10){
            //Question range 21-39 and 4.5 min
            int index1 = randomBetween(21,40);
            choice1Button.setText(String.valueOf(index1));
            int index2 = randomBetween(21,40);
            choice2Button.setText(String.valueOf(index2));
            int index3 = randomBetween(21,40);
            choice3Button.setText(String.valueOf(index3));
            int index4 = randomBetween(21,40);
            choice4Button.setText(String.valueOf(index4));
            int index5 = randomBetween(21,40);
            choice5Button.setText(String.valueOf(index5));

            int index6 = randomBetween(21,40);
            operand1Button.setText(String.valueOf(index6));
            int index7 = randomBetween(21,40);
            operand2Button.setText(String.valueOf(index7));
            int index8 = randomBetween(21,40);
            operand3Button.setText(String.valueOf(index8));
            int index9 = randomBetween(21,40);
            operand4Button.setText(String.valueOf(index9));
            int index10 = randomBetween(21,40);
            operand5Button.setText(String.valueOf(index10));

            // 270000 ms is 270 s, so the bar's max becomes 270.
            timeLimitMillis = 270000;
            // Same clock as the first band. With 150000 ms left, for example, it would show "02 :
            // 30".
            clockTimer = new CountDownTimer(timeLimitMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    long minutes = millisUntilFinished / 60000;
                    String min = String.valueOf(minutes);
                    String sec = String.valueOf(((millisUntilFinished / 1000) % 60));
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    timeText.setText(min + " : " + sec);
                    if (minutes < 1) {
                        timeText.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeText.setText("done!");
                    AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Unlike the first band's Time Up dialog, no slide transition is set
                            // here, so the default transition plays.
                            Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                    AlertDialog alert=builder.create();
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                }
            }.start();

            String score = String.valueOf(correctCount);
            scoreText.setText(score.toString());

            selectCurrentQuestion();

        }else if(currentLevel >= 11 && currentLevel <= 15){
            //Question range 41-59 and 4 min
            int index1 = randomBetween(41,60);
            choice1Button.setText(String.valueOf(index1));
            int index2 = randomBetween(41,60);
            choice2Button.setText(String.valueOf(index2));
            int index3 = randomBetween(41,60);
            choice3Button.setText(String.valueOf(index3));
            int index4 = randomBetween(41,60);
            choice4Button.setText(String.valueOf(index4));
            int index5 = randomBetween(41,60);
            choice5Button.setText(String.valueOf(index5));

            int index6 = randomBetween(41,60);
            operand1Button.setText(String.valueOf(index6));
            int index7 = randomBetween(41,60);
            operand2Button.setText(String.valueOf(index7));
            int index8 = randomBetween(41,60);
            operand3Button.setText(String.valueOf(index8));
            int index9 = randomBetween(41,60);
            operand4Button.setText(String.valueOf(index9));
            int index10 = randomBetween(41,60);
            operand5Button.setText(String.valueOf(index10));

            // 240000 ms is 240 s, so the bar's max becomes 240.
            timeLimitMillis = 240000;
            // Same clock again. With 75000 ms left it shows "01 : 15", and below 60000 ms it turns
            // red.
            clockTimer = new CountDownTimer(timeLimitMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    long minutes = millisUntilFinished / 60000;
                    String min = String.valueOf(minutes);
                    String sec = String.valueOf(((millisUntilFinished / 1000) % 60));
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    timeText.setText(min + " : " + sec);
                    if (minutes < 1) {
                        timeText.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeText.setText("done!");
                    AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                    AlertDialog alert=builder.create();
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                }
            }.start();

            String score = String.valueOf(correctCount);
            scoreText.setText(score.toString());

            selectCurrentQuestion();

        }else if(currentLevel >= 16 && currentLevel <= 20){
            //Question range 61-79 and 3.5 min
            int index1 = randomBetween(61,80);
            choice1Button.setText(String.valueOf(index1));
            int index2 = randomBetween(61,80);
            choice2Button.setText(String.valueOf(index2));
            int index3 = randomBetween(61,80);
            choice3Button.setText(String.valueOf(index3));
            int index4 = randomBetween(61,80);
            choice4Button.setText(String.valueOf(index4));
            int index5 = randomBetween(61,80);
            choice5Button.setText(String.valueOf(index5));

            int index6 = randomBetween(61,80);
            operand1Button.setText(String.valueOf(index6));
            int index7 = randomBetween(61,80);
            operand2Button.setText(String.valueOf(index7));
            int index8 = randomBetween(61,80);
            operand3Button.setText(String.valueOf(index8));
            int index9 = randomBetween(61,80);
            operand4Button.setText(String.valueOf(index9));
            int index10 = randomBetween(61,80);
            operand5Button.setText(String.valueOf(index10));

            // 210000 ms is 210 s, so the bar's max becomes 210.
            timeLimitMillis = 210000;
            clockTimer = new CountDownTimer(timeLimitMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    long minutes = millisUntilFinished / 60000;
                    String min = String.valueOf(minutes);
                    String sec = String.valueOf(((millisUntilFinished / 1000) % 60));
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    timeText.setText(min + " : " + sec);
                    if (minutes < 1) {
                        timeText.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeText.setText("done!");
                    AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                    AlertDialog alert=builder.create();
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                }
            }.start();

            String score = String.valueOf(correctCount);
            scoreText.setText(score.toString());

            selectCurrentQuestion();

        }else if(currentLevel >= 21 && currentLevel <= 25){
            //Question range 81-99 and 3 min
            int index1 = randomBetween(81,100);
            choice1Button.setText(String.valueOf(index1));
            int index2 = randomBetween(81,100);
            choice2Button.setText(String.valueOf(index2));
            int index3 = randomBetween(81,100);
            choice3Button.setText(String.valueOf(index3));
            int index4 = randomBetween(81,100);
            choice4Button.setText(String.valueOf(index4));
            int index5 = randomBetween(81,100);
            choice5Button.setText(String.valueOf(index5));

            int index6 = randomBetween(81,100);
            operand1Button.setText(String.valueOf(index6));
            int index7 = randomBetween(81,100);
            operand2Button.setText(String.valueOf(index7));
            int index8 = randomBetween(81,100);
            operand3Button.setText(String.valueOf(index8));
            int index9 = randomBetween(81,100);
            operand4Button.setText(String.valueOf(index9));
            int index10 = randomBetween(81,100);
            operand5Button.setText(String.valueOf(index10));

            // 180000 ms is 180 s, so the bar's max becomes 180. Of these three minutes, the clock
            // shows red only in the last one.
            timeLimitMillis = 180000;
            clockTimer = new CountDownTimer(timeLimitMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    long minutes = millisUntilFinished / 60000;
                    String min = String.valueOf(minutes);
                    String sec = String.valueOf(((millisUntilFinished / 1000) % 60));
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    timeText.setText(min + " : " + sec);
                    if (minutes < 1) {
                        timeText.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeText.setText("done!");
                    AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                    AlertDialog alert=builder.create();
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                }
            }.start();

            String score = String.valueOf(correctCount);
            scoreText.setText(score.toString());

            selectCurrentQuestion();

        }else if(currentLevel >= 26){
            //Question range 1-99 and 2.5 min
            int index1 = randomBetween(1,100);
            // The widest band runs from 1 to 99, so a product can reach 9801 and a difference can
            // fall to -98.
            choice1Button.setText(String.valueOf(index1));
            int index2 = randomBetween(1,100);
            choice2Button.setText(String.valueOf(index2));
            int index3 = randomBetween(1,100);
            choice3Button.setText(String.valueOf(index3));
            int index4 = randomBetween(1,100);
            choice4Button.setText(String.valueOf(index4));
            int index5 = randomBetween(1,100);
            choice5Button.setText(String.valueOf(index5));

            int index6 = randomBetween(1,100);
            operand1Button.setText(String.valueOf(index6));
            int index7 = randomBetween(1,100);
            operand2Button.setText(String.valueOf(index7));
            int index8 = randomBetween(1,100);
            operand3Button.setText(String.valueOf(index8));
            int index9 = randomBetween(1,100);
            operand4Button.setText(String.valueOf(index9));
            int index10 = randomBetween(1,100);
            operand5Button.setText(String.valueOf(index10));

            // 150000 ms is 150 s, so the bar's max becomes 150, and the clock reads "02 : 30" at
            // that point.
            timeLimitMillis = 150000;
            clockTimer = new CountDownTimer(timeLimitMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    long minutes = millisUntilFinished / 60000;
                    String min = String.valueOf(minutes);
                    String sec = String.valueOf(((millisUntilFinished / 1000) % 60));
                    if (Integer.parseInt(min) < 5)
                    {
                        min = "0" + min;
                    }
                    if (Integer.parseInt(sec) < 10)
                    {
                        sec = "0" + sec;
                    }
                    timeText.setText(min + " : " + sec);
                    if (minutes < 1) {
                        timeText.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeText.setText("done!");
                    AlertDialog.Builder builder=new AlertDialog.Builder(hardActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:" + scoreText.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(hardActivity.this, hard_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                    AlertDialog alert=builder.create();
                    if(!((hardActivity)context).isFinishing())
                    {
                        //show dialog
                        alert.show();
                    }
                }
            }.start();

            String score = String.valueOf(correctCount);
            scoreText.setText(score.toString());

            selectCurrentQuestion();

        }

        // Max in seconds: 240000 ms gives 240. It must be set before levelTimer starts, because
        // LevelTimer's onTick computes progress from it.
        progressBar.setMax((int) (timeLimitMillis / 1000));
        // Built with the same timeLimitMillis and one-second interval as clockTimer. It starts
        // just after clockTimer, so their ticks run close together; this one drives the bar while
        // clockTimer drives the clock text.
        levelTimer = new LevelTimer(timeLimitMillis, 1000);
        levelTimer.start();

    }
}
