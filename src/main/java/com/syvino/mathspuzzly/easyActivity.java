/*
 * Runs one level of a 5 by 5 addition grid. Each row has an operand button and each column has a
 * choice button, and each cell asks for row plus column. onCreate fills the ten operands with
 * random numbers for the level's band and starts two countdowns of the same length, then shows
 * question 1. Each tap on one of the three answer options goes through checkAnswer, which marks
 * the cell, updates the score and advances questionIndex. showNextQuestion then highlights the
 * next cell and setupQuestion loads its sum and options. At index 26 the level is scored, saved
 * with coins awarded, and the result screen opens; hints are counted in a PreferenceStore and can
 * be bought with coins.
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
import android.support.v7.app.AppCompatActivity;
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
 * The grid and game state all live in fields of this activity. questionIndex, scoreCount and
 * correctAnswer are shared by the question, answer, hint and timer code, so they must be changed
 * only on the UI thread, as the listeners and timers here do.
 */
public class easyActivity extends AppCompatActivity {
    TextView questionView, scoreView, timeView, levelView;
    /**
     * signButton holds the operator text that setupQuestion copies into operatorView.
     * choiceButton1 to choiceButton5 hold the column operands, and firstRowOperand holds the
     * operand for grid row 1.
     */
    Button signButton,firstRowOperand,choiceButton1,choiceButton2,choiceButton3,choiceButton4,choiceButton5;
    /**
     * The operand buttons for rows 2 to 5. Their text is parsed as int by setupQuestion, so it
     * must stay a plain decimal number.
     */
    Button fifthRowOperand,fourthRowOperand,thirdRowOperand,secondRowOperand;
    /**
     * operandLeftView, operatorView, operandRightView and answerView show the current question.
     * answerView shows "?" until an option is picked.
     */
    TextView operandLeftView, operatorView, operandRightView, answerView,levelTextView,getHintTextView,scoreTextView, hintTextView;
    /**
     * The three answer choices. setupQuestion fills them with the correct sum and its neighbours
     * at plus and minus stepSize.
     */
    Button optionButton1, optionButton2, optionButton3;
    /**
     * The 25 grid cells, one per question. Each starts as "?", gets the current-question
     * background when reached, and then shows the picked answer on a right or wrong background.
     */
    Button answerButtonRow1A,answerButtonRow1B,answerButtonRow1C,answerButtonRow1D,answerButtonRow1E;
    Button answerButtonRow2A,answerButtonRow2B,answerButtonRow2C,answerButtonRow2D,answerButtonRow2E;
    Button answerButtonRow3A,answerButtonRow3B,answerButtonRow3C,answerButtonRow3D,answerButtonRow3E;
    Button answerButtonRow4A,answerButtonRow4B,answerButtonRow4C,answerButtonRow4D,answerButtonRow4E;
    Button answerButtonRow5A,answerButtonRow5B,answerButtonRow5C,answerButtonRow5D,answerButtonRow5E;
    /**
     * Loaded once in onCreate and shared by whichever option the hint marks. The hint button
     * cancels and resets it before starting it again.
     */
    Animation blinkAnimation ;
    /**
     * The sum for the current cell, set by setupQuestion. checkAnswer and the hint button both
     * compare option values against it.
     */
    int correctAnswer;
    /**
     * The picked option parsed as an int. It is only kept for the comparison in checkAnswer.
     */
    int parsedAnswer;
    /**
     * The wrong options, correctAnswer plus and minus stepSize. For 7 + 12 the options are 18, 19
     * and 20.
     */
    int correctPlusStep;
    int correctMinusStep;
    int firstOperand, secondOperand;
    /**
     * questionIndex runs from 1 to 25 for the grid cells, and 26 means the level is finished.
     * scoreCount counts the right answers, from 0 to 25.
     */
    public int questionIndex = 1, scoreCount = 0;
    /**
     * The gap between the correct option and each wrong option. With 1 the three options are
     * always three different consecutive numbers, and the hint relies on that.
     */
    int stepSize = 1;
    ProgressBar timeProgressBar;
    /**
     * The activity itself, cast back in the dialog code to check isFinishing before a dialog is
     * shown.
     */
    final Context context = this;
    private AdView adView;
    /**
     * Replaced with a new Random by each call of randomBetween and setupQuestion.
     */
    private static Random random;
    /**
     * Parsed from the "levelid" string extra in onCreate. It picks the operand band and time
     * limit, and it is the level number that completion saves and passes on.
     */
    public int levelId=1;
    /**
     * The score text read from scoreView when the level is completed. Its parsed value decides the
     * coin reward.
     */
    String scoreString="";
    private PreferenceStore prefs;
    ImageView hintButton,hintCircle;
    /**
     * True while an option is blinking for a hint. toggleHintBlink flips it, and clearHintBlink
     * resets it after each answer.
     */
    boolean hintAnimating = false;
    /**
     * Sent to the result screen under the extra key "easy".
     */
    public String difficultyName = "Easy";
    /**
     * The level's time limit in milliseconds, set by the band chosen in onCreate. It sizes the
     * progress bar maximum and LevelTimer, which is why both are created after the band code.
     */
    public long totalTimeMillis;
    /**
     * The hidden countdown that drives the progress bar. Case 26 of showNextQuestion reads the
     * elapsed time back from that bar.
     */
    LevelTimer levelTimer;
    /**
     * The visible clock of the level's band. It is cancelled with levelTimer, and each cancels
     * the other when it runs out, so only one Time Up dialog shows.
     */
    CountDownTimer clockTimer;
    /**
     * The coins won on completion, as text: "10", "7", "5" or "0". It is sent to the result screen
     * as "level_coin".
     */
    public String levelCoins;
    /**
     * Returns a number from n1 up to n2 - 1. For example, randomBetween(1, 20) computes
     * nextInt(19), which gives 0 to 18, plus 1, so 1 to 19. n2 must be greater than n1, or nextInt
     * throws IllegalArgumentException. Each call replaces the static random.
     */
    public static int randomBetween(int n1, int n2)
    {
        return (random = new Random()).nextInt(n2 - n1) + n1 ;
    }
    /**
     * Highlights the current grid cell and loads its question. Question i uses row (i - 1) / 5 and
     * column (i - 1) % 5. For example, question 8 is row 2 (secondRowOperand) with column C
     * (choiceButton3). Index 26 ends the level. Values of 27 and above do nothing.
     */
    public void showNextQuestion(){
        // Calls with questionIndex above 26 fall through, so the completion case cannot run a
        // second time.
        if (questionIndex < 27) {
            switch (questionIndex){
                // Columns A to E are read from choiceButton1, choiceButton2, choiceButton3,
                // choiceButton4 and choiceButton5, in that order, for every row.
                case 1:
                    answerButtonRow1A.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(firstRowOperand.getText().toString(), choiceButton1.getText().toString());
                    break;
                case 2:
                    answerButtonRow1B.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(firstRowOperand.getText().toString(), choiceButton2.getText().toString());
                    break;
                case 3:
                    answerButtonRow1C.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(firstRowOperand.getText().toString(), choiceButton3.getText().toString());
                    break;
                case 4:
                    answerButtonRow1D.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(firstRowOperand.getText().toString(),choiceButton4.getText().toString());
                    break;
                case 5:
                    answerButtonRow1E.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(firstRowOperand.getText().toString(),choiceButton5.getText().toString());
                    break;
                case 6:
                    answerButtonRow2A.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(secondRowOperand.getText().toString(),choiceButton1.getText().toString());
                    break;
                case 7:
                    answerButtonRow2B.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(secondRowOperand.getText().toString(),choiceButton2.getText().toString());
                    break;
                case 8:
                    answerButtonRow2C.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(secondRowOperand.getText().toString(),choiceButton3.getText().toString());
                    break;
                case 9:
                    answerButtonRow2D.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(secondRowOperand.getText().toString(),choiceButton4.getText().toString());
                    break;
                case 10:
                    answerButtonRow2E.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(secondRowOperand.getText().toString(),choiceButton5.getText().toString());
                    break;
                case 11:
                    answerButtonRow3A.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(thirdRowOperand.getText().toString(),choiceButton1.getText().toString());
                    break;
                case 12:
                    answerButtonRow3B.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(thirdRowOperand.getText().toString(),choiceButton2.getText().toString());
                    break;
                case 13:
                    answerButtonRow3C.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(thirdRowOperand.getText().toString(),choiceButton3.getText().toString());
                    break;
                case 14:
                    answerButtonRow3D.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(thirdRowOperand.getText().toString(),choiceButton4.getText().toString());
                    break;
                case 15:
                    answerButtonRow3E.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(thirdRowOperand.getText().toString(),choiceButton5.getText().toString());
                    break;
                case 16:
                    answerButtonRow4A.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fourthRowOperand.getText().toString(),choiceButton1.getText().toString());
                    break;
                case 17:
                    answerButtonRow4B.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fourthRowOperand.getText().toString(),choiceButton2.getText().toString());
                    break;
                case 18:
                    answerButtonRow4C.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fourthRowOperand.getText().toString(),choiceButton3.getText().toString());
                    break;
                case 19:
                    answerButtonRow4D.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fourthRowOperand.getText().toString(),choiceButton4.getText().toString());
                    break;
                case 20:
                    answerButtonRow4E.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fourthRowOperand.getText().toString(),choiceButton5.getText().toString());
                    break;
                case 21:
                    answerButtonRow5A.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fifthRowOperand.getText().toString(),choiceButton1.getText().toString());
                    break;
                case 22:
                    answerButtonRow5B.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fifthRowOperand.getText().toString(),choiceButton2.getText().toString());
                    break;
                case 23:
                    answerButtonRow5C.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fifthRowOperand.getText().toString(),choiceButton3.getText().toString());
                    break;
                case 24:
                    answerButtonRow5D.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fifthRowOperand.getText().toString(),choiceButton4.getText().toString());
                    break;
                case 25:
                    answerButtonRow5E.setBackgroundResource(R.drawable.current_question_btn);
                    setupQuestion(fifthRowOperand.getText().toString(),choiceButton5.getText().toString());
                    break;
                case 26:
                    // All questions answered: elapsed time comes from the progress bar
                    int elapsedSeconds = timeProgressBar.getProgress();
                    Log.d("my FINISH TIME :: ", elapsedSeconds + "");
                    // For example, 125 elapsed seconds gives min "2" and sec "5".
                    String min = String.valueOf(elapsedSeconds / 60);
                    String sec = String.valueOf(elapsedSeconds % 60);
                    // Minutes below 5 and seconds below 10 get a leading zero, so 125 seconds
                    // becomes "02:05".
                    if (Integer.parseInt(min) < 5) {
                        min = "0"+min;
                    }
                    if (Integer.parseInt(sec) < 10) {
                        sec = "0"+sec;
                    }
                    final String finishTime = min+":"+sec;
                    Log.d("my >> min >>",min+"");
                    Log.d("my >> sec >>",sec);
                    // Both countdowns are cancelled before the dialog is built, so neither can
                    // raise a Time Up dialog over the completion dialog.
                    levelTimer.cancel();
                    clockTimer.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    // Not cancelable, so the only way out is OK, which opens the result screen.
                    builder.setCancelable(false);
                    builder.setTitle("Completed Level");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    // scoreView always shows scoreCount, because checkAnswer writes it after every
                    // answer. Parsing it back gives the same count.
                    scoreString = scoreView.getText().toString();
                    Log.w("my","score:"+scoreString);

                    // The database is created if needed and opened before any of the saves below.
                    LevelDataAdapter ladapter = new LevelDataAdapter(easyActivity.this);
                    ladapter.createDatabase();
                    ladapter.openDatabase();
                    // Scores of 24 or 25 earn 10 coins, 22 or 23 earn 7, and 20 or 21 earn 5. For
                    // example, a score of 21 skips the first two tests and lands in the 20 to 21
                    // branch. Each of these three branches saves the score with the flag 1 under
                    // "easy", passes levelId + 1 to unlockNextLevel, and calls
                    // CoinManager.updateCoins with "+" and the coin count.
                    if(Integer.parseInt(scoreString)>23){
                        ladapter.saveLevelScore(String.valueOf(levelId),scoreString,1,"easy");
                        ladapter.unlockNextLevel(String.valueOf(levelId+1),"easy");
                        levelCoins ="10";
                        CoinManager.updateCoins(getApplicationContext(),"+",10);
                    } else if(Integer.parseInt(scoreString)>=22 && Integer.parseInt(scoreString)<=23) {
                        ladapter.saveLevelScore(String.valueOf(levelId), scoreString, 1, "easy");
                        ladapter.unlockNextLevel(String.valueOf(levelId + 1), "easy");
                        levelCoins ="7";
                        CoinManager.updateCoins(getApplicationContext(),"+",7);
                    } else if(Integer.parseInt(scoreString)>=20 && Integer.parseInt(scoreString)<=21) {
                        ladapter.saveLevelScore(String.valueOf(levelId), scoreString, 1, "easy");
                        ladapter.unlockNextLevel(String.valueOf(levelId + 1), "easy");
                        levelCoins ="5";
                        CoinManager.updateCoins(getApplicationContext(),"+",5);
                    } else {
                        // Below 20, nothing is saved or unlocked and no coins are given. The
                        // result screen still opens, with "0".
                        levelCoins ="0";
                    }

                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            // The finish time, score, difficulty name, level label and coin text
                            // go to the result screen. CLEAR_TOP removes activities above it if an
                            // instance of it is already in the task.
                            Intent intent = new Intent(easyActivity.this,result_easyActivity.class);
                            intent.putExtra("time", finishTime);
                            intent.putExtra("score", scoreView.getText().toString());
                            intent.putExtra("easy",difficultyName.toString());
                            intent.putExtra("level",levelView.getText().toString());
                            intent.putExtra("level_coin",levelCoins);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    // A dialog is shown only while the activity is not finishing, so none is
                    // attached to a window that is going away.
                    if(!((easyActivity) context).isFinishing())
                    {
                        builder.show();
                    }
                    break;
            }

        }
    }

    /**
     * Each call flips the blink on btn. A second call on the same button clears the animation and
     * restores full alpha. The flag is shared, so a call on a different button while one is
     * blinking also only clears, and on that other button.
     */
    public void toggleHintBlink(Button btn) {
        if (!hintAnimating) {
            btn.startAnimation(blinkAnimation);
            hintAnimating = true;
        } else {
            btn.clearAnimation();
            btn.setAlpha(1f);
            hintAnimating = false;
        }
    }
    /**
     * Stops any hint blink on all three options and resets the flag. Each option click calls it
     * after the next question is loaded, so no blink carries over.
     */
    public void clearHintBlink(){
        optionButton1.clearAnimation();
        optionButton1.setAlpha(1f);
        optionButton2.clearAnimation();
        optionButton2.setAlpha(1f);
        optionButton3.clearAnimation();
        optionButton3.setAlpha(1f);
        hintAnimating = false;
    }
    /**
     * Records the picked option for the cell at questionIndex and then advances to the next
     * question. The 25 cases differ only in which grid cell gets the answer text and the right or
     * wrong background. The answer is compared with correctAnswer from the last setupQuestion
     * call, so setupQuestion must have run for the current index. selectedAnswer must parse as an
     * int.
     */
    public void checkAnswer(String selectedAnswer)
    {
        // Case N writes to the cell for question N, using the same row and column layout as
        // showNextQuestion.
        switch (questionIndex)
        {
            case 1:
                // The picked value is shown both in the question line and in the grid cell, so the
                // grid keeps a record of every answer.
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow1A.setText(selectedAnswer);
                    // The option texts come from String.valueOf in setupQuestion, so they always
                    // parse.
                    parsedAnswer = Integer.parseInt(selectedAnswer);
                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow1A.setBackgroundResource(R.drawable.right_ans_btn);
                        // A right answer pre-increments scoreCount before display. A wrong one
                        // shows the count unchanged, so the score never drops.
                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow1A.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }


                }
                // Advancing and then calling showNextQuestion loads the next cell. After case 25
                // the index becomes 26 and the level-complete case runs.
                questionIndex++;
                showNextQuestion();
                break;

            case 2:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow1B.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow1B.setBackgroundResource(R.drawable.right_ans_btn);
                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow1B.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                }
                questionIndex++;
                showNextQuestion();
                break;
            case 3:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow1C.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow1C.setBackgroundResource(R.drawable.right_ans_btn);
                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow1C.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 4:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow1D.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow1D.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow1D.setBackgroundResource(R.drawable.wrong_ans_btn);

                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 5:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow1E.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow1E.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow1E.setBackgroundResource(R.drawable.wrong_ans_btn);

                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 6:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow2A.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow2A.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow2A.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }


                }
                questionIndex++;
                showNextQuestion();
                break;
            case 7:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow2B.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow2B.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow2B.setBackgroundResource(R.drawable.wrong_ans_btn);

                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 8:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow2C.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow2C.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow2C.setBackgroundResource(R.drawable.wrong_ans_btn);

                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 9:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow2D.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow2D.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow2D.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 10:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow2E.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow2E.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow2E.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 11:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow3A.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow3A.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow3A.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 12:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow3B.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow3B.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow3B.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 13:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow3C.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow3C.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow3C.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 14:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow3D.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow3D.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow3D.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 15:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow3E.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow3E.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow3E.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 16:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow4A.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow4A.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow4A.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 17:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow4B.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow4B.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow4B.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 18:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow4C.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow4C.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow4C.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 19:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow4D.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow4D.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow4D.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 20:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow4E.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow4E.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow4E.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 21:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow5A.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow5A.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow5A.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 22:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow5B.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow5B.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow5B.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 23:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow5C.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow5C.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow5C.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 24:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow5D.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow5D.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow5D.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            case 25:
                if (questionIndex < 26)
                {
                    answerView.setText(selectedAnswer);
                    answerButtonRow5E.setText(selectedAnswer);
                    parsedAnswer = Integer.parseInt(selectedAnswer);

                    if (parsedAnswer == correctAnswer)
                    {
                        answerButtonRow5E.setBackgroundResource(R.drawable.right_ans_btn);

                        String inStr = String.valueOf(++scoreCount);
                        scoreView.setText(inStr.toString());
                    }
                    else
                    {
                        answerButtonRow5E.setBackgroundResource(R.drawable.wrong_ans_btn);
                        String inStr = String.valueOf(scoreCount);
                        scoreView.setText(inStr.toString());
                    }

                }
                questionIndex++;
                showNextQuestion();
                break;
            // Index 26 and above has no cell, so a tap then changes nothing.
            default:
                break;
        }
    }
    /**
     * Shows operandLeft and operandRight, computes their sum, and spreads the sum and its two
     * neighbours over the three option buttons. Both strings must be decimal integers, because
     * they are parsed back from the views. For example, row 7 and column 12 give correctAnswer 19,
     * and the options are 18, 19 and 20 in an order set by correctOption.
     */
    public void setupQuestion(String operandLeft, String operandRight) {
        operandLeftView.setText(operandLeft);
        operandRightView.setText(operandRight);

        // A fresh Random is drawn each call. It chooses the branch below and the option layout.
        random = new Random();
        int  randomZeroToOne = random.nextInt(2);

        // Both branches set up an addition question
        if(randomZeroToOne!=1) {
            signButton.setText("+");
            // The operands are read back from the views just set, so they equal the passed
            // strings.
            firstOperand = Integer.parseInt("" + operandLeftView.getText());
            secondOperand = Integer.parseInt("" + operandRightView.getText());
            correctAnswer = (firstOperand + secondOperand);
            Log.w("my","random1 case1 "+correctAnswer);
            // The wrong options are one stepSize either side of the sum. With operands of at least
            // 1, the lower one is at least 1.
            correctPlusStep = correctAnswer + stepSize;
            correctMinusStep = correctAnswer - stepSize;
        }else {
            signButton.setText("+");
            firstOperand = Integer.parseInt("" + operandLeftView.getText());
            secondOperand = Integer.parseInt("" + operandRightView.getText());
            correctAnswer = (firstOperand + secondOperand);
            Log.w("my","random1 case1 "+correctAnswer);
            correctPlusStep = correctAnswer + stepSize;
            correctMinusStep = correctAnswer - stepSize;
        }

        // The operator shown in the question line comes from signButton, so both always show the
        // same sign.
        operatorView.setText(signButton.getText());

        // nextInt(4) gives 0 to 3. Values 3 and 0 use the same layout with the sum in the middle,
        // value 2 puts it third, and value 1 puts it first.
        int correctOption = random.nextInt(4);
        // Resets all three option backgrounds, which clears the green marking a hint put on the
        // last question's option.
        optionButton1.setBackgroundResource(R.drawable.question_ans_option_btn);
        optionButton2.setBackgroundResource(R.drawable.question_ans_option_btn);
        optionButton3.setBackgroundResource(R.drawable.question_ans_option_btn);
        switch (correctOption) {
            case 3:
                optionButton1.setText(String.valueOf(correctMinusStep));
                optionButton2.setText(String.valueOf(correctAnswer));
                optionButton3.setText(String.valueOf(correctPlusStep));

                break;
            case 2:
                optionButton1.setText(String.valueOf(correctPlusStep));
                optionButton2.setText(String.valueOf(correctMinusStep));
                optionButton3.setText(String.valueOf(correctAnswer));

                break;
            case 1:
                optionButton1.setText(String.valueOf(correctAnswer));
                optionButton2.setText(String.valueOf(correctPlusStep));
                optionButton3.setText(String.valueOf(correctMinusStep));

                break;
            default:
                optionButton1.setText(String.valueOf(correctMinusStep));
                optionButton2.setText(String.valueOf(correctAnswer));
                optionButton3.setText(String.valueOf(correctPlusStep));
                break;
        }
        // The question line shows "?" again until an option is tapped.
        answerView.setText("?");

    }

    /**
     * Stops both countdowns, so a closed level raises no dialog and holds no screen.
     */
    @Override
    protected void onDestroy() {
        clockTimer.cancel();
        levelTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens the level list with CLEAR_TOP and a slide animation in place of the default back
        // handling. The countdowns are only stopped when onDestroy runs.
        Intent intent = new Intent(easyActivity.this, easy_levelsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy);
        // Hint counts and the "levelhint" flag are read from this store throughout the activity.
        prefs = new PreferenceStore(getApplicationContext());

        // Grant one free hint unless the last granted one is still unused
        if(prefs.readString("levelhint").equals(null) || prefs.readString("levelhint").equals("") || prefs.readString("levelhint").equals("false")){
            // Setting "levelhint" to "true" stops another grant until a hint is used, because the
            // hint button writes "false" when one is spent.
            prefs.writeString("levelhint","true");
            prefs.writeInt("hint", prefs.readInt("hint") + 1);
        }

        // One Animation object serves every hint blink. The hint button cancels and resets it
        // before each use.
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        Animation animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        Typeface type = Typeface.createFromAsset(getAssets(),"Cartwheel.otf");

        // The banner ad gets a default request as soon as the layout is set.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
           .build();
        adView.loadAd(adRequest);

        timeProgressBar = (ProgressBar)findViewById(R.id.progressBar);
        // The progress bar's drawable is tinted with a single colour through SRC_IN.
        timeProgressBar.getProgressDrawable().setColorFilter(Color.parseColor("#C28B41"), PorterDuff.Mode.SRC_IN);

        final Typeface font = Typeface.createFromAsset(getAssets(), "Cartwheel.otf");
        // The "levelid" extra must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException on null or other text.
        levelId = Integer.parseInt(getIntent().getStringExtra("levelid"));
        Log.w("level","level no:"+levelId);
        scoreView = (TextView) findViewById(R.id.score);
        scoreView.setTypeface(font);
        timeView = (TextView) findViewById(R.id.time);
        levelView = (TextView) findViewById(R.id.level);
        levelTextView = (TextView) findViewById(R.id.leveltxt);
        questionView = (TextView) findViewById(R.id.q);
        scoreTextView = (TextView) findViewById(R.id.scoretxt);

        // The level label comes from a static field of the level list screen, not from the intent.
        levelView.setText(easy_levelsActivity.selectedLevelText);
        levelView.setTypeface(font);
        levelTextView.setTypeface(font);
        questionView.setTypeface(font);
        scoreTextView.setTypeface(font);
        hintButton = (ImageView) findViewById(R.id.hintbtn);
        hintCircle= (ImageView) findViewById(R.id.hintcircle);
        hintTextView = (TextView) findViewById(R.id.hinttext);
        hintTextView.setTypeface(font);
        getHintTextView = (TextView) findViewById(R.id.gethinttext);

        signButton = (Button) findViewById(R.id.sign);
        choiceButton1 = (Button) findViewById(R.id.a);
        choiceButton2= (Button) findViewById(R.id.b);
        choiceButton3 = (Button) findViewById(R.id.c);
        choiceButton4 = (Button) findViewById(R.id.d);
        choiceButton5 = (Button) findViewById(R.id.e);

        signButton.setTypeface(font);
        choiceButton1.setTypeface(font);
        choiceButton2.setTypeface(font);
        choiceButton3.setTypeface(font);
        choiceButton4.setTypeface(font);
        choiceButton5.setTypeface(font);

        firstRowOperand = (Button) findViewById(R.id.a1);
        answerButtonRow1A = (Button) findViewById(R.id.sa);
        // Every grid cell starts as "?". showNextQuestion and checkAnswer later change its
        // background and text.
        answerButtonRow1A.setText("?");
        answerButtonRow1B = (Button) findViewById(R.id.sb);
        answerButtonRow1B.setText("?");
        answerButtonRow1C = (Button) findViewById(R.id.sc);
        answerButtonRow1C.setText("?");
        answerButtonRow1D = (Button) findViewById(R.id.sd);
        answerButtonRow1D.setText("?");
        answerButtonRow1E = (Button) findViewById(R.id.se);
        answerButtonRow1E.setText("?");

        firstRowOperand.setTypeface(font);
        answerButtonRow1A.setTypeface(font);
        answerButtonRow1B.setTypeface(font);
        answerButtonRow1C.setTypeface(font);
        answerButtonRow1D.setTypeface(font);
        answerButtonRow1E.setTypeface(font);

        secondRowOperand = (Button) findViewById(R.id.b1);
        answerButtonRow2A = (Button) findViewById(R.id.ta);
        answerButtonRow2A.setText("?");
        answerButtonRow2B = (Button) findViewById(R.id.tb);
        answerButtonRow2B.setText("?");
        answerButtonRow2C = (Button) findViewById(R.id.tc);
        answerButtonRow2C.setText("?");
        answerButtonRow2D = (Button) findViewById(R.id.td);
        answerButtonRow2D.setText("?");
        answerButtonRow2E = (Button) findViewById(R.id.te);
        answerButtonRow2E.setText("?");

        secondRowOperand.setTypeface(font);
        answerButtonRow2A.setTypeface(font);
        answerButtonRow2B.setTypeface(font);
        answerButtonRow2C.setTypeface(font);
        answerButtonRow2D.setTypeface(font);
        answerButtonRow2E.setTypeface(font);

        thirdRowOperand = (Button) findViewById(R.id.c1);
        answerButtonRow3A = (Button) findViewById(R.id.fa);
        answerButtonRow3A.setText("?");
        answerButtonRow3B = (Button) findViewById(R.id.fb);
        answerButtonRow3B.setText("?");
        answerButtonRow3C = (Button) findViewById(R.id.fc);
        answerButtonRow3C.setText("?");
        answerButtonRow3D = (Button) findViewById(R.id.fd);
        answerButtonRow3D.setText("?");
        answerButtonRow3E = (Button) findViewById(R.id.fe);
        answerButtonRow3E.setText("?");
        thirdRowOperand.setTypeface(font);
        answerButtonRow3A.setTypeface(font);
        answerButtonRow3B.setTypeface(font);
        answerButtonRow3C.setTypeface(font);
        answerButtonRow3D.setTypeface(font);
        answerButtonRow3E.setTypeface(font);

        fourthRowOperand = (Button) findViewById(R.id.d1);
        answerButtonRow4A = (Button) findViewById(R.id.fia);
        answerButtonRow4A.setText("?");
        answerButtonRow4B = (Button) findViewById(R.id.fib);
        answerButtonRow4B.setText("?");
        answerButtonRow4C = (Button) findViewById(R.id.fic);
        answerButtonRow4C.setText("?");
        answerButtonRow4D = (Button) findViewById(R.id.fid);
        answerButtonRow4D.setText("?");
        answerButtonRow4E = (Button) findViewById(R.id.fie);
        answerButtonRow4E.setText("?");
        fourthRowOperand.setTypeface(font);
        answerButtonRow4A.setTypeface(font);
        answerButtonRow4B.setTypeface(font);
        answerButtonRow4C.setTypeface(font);
        answerButtonRow4D.setTypeface(font);
        answerButtonRow4E.setTypeface(font);

        fifthRowOperand = (Button) findViewById(R.id.e1);
        answerButtonRow5A = (Button) findViewById(R.id.sia);
        answerButtonRow5A.setText("?");
        answerButtonRow5B = (Button) findViewById(R.id.sib);
        answerButtonRow5B.setText("?");
        answerButtonRow5C = (Button) findViewById(R.id.sic);
        answerButtonRow5C.setText("?");
        answerButtonRow5D = (Button) findViewById(R.id.sid);
        answerButtonRow5D.setText("?");
        answerButtonRow5E = (Button) findViewById(R.id.sie);
        answerButtonRow5E.setText("?");
        fifthRowOperand.setTypeface(font);
        answerButtonRow5A.setTypeface(font);
        answerButtonRow5B.setTypeface(font);
        answerButtonRow5C.setTypeface(font);
        answerButtonRow5D.setTypeface(font);
        answerButtonRow5E.setTypeface(font);

        operandLeftView = (TextView) findViewById(R.id.q1);
        operatorView = (TextView) findViewById(R.id.op);
        operandRightView = (TextView) findViewById(R.id.q2);
        answerView = (TextView) findViewById(R.id.ans);
        // The question line shows "?" until the first setupQuestion call sets it again.
        answerView.setText("?");
        operandLeftView.setTypeface(font);
        operatorView.setTypeface(font);
        operandRightView.setTypeface(font);
        answerView.setTypeface(font);

        optionButton1 = (Button) findViewById(R.id.o1);
        optionButton2 = (Button) findViewById(R.id.o2);
        optionButton3 = (Button) findViewById(R.id.o3);
        optionButton1.setTypeface(font);
        optionButton2.setTypeface(font);
        optionButton3.setTypeface(font);

        // Each option listener runs checkAnswer first, which loads the next question, then plays
        // the click and clears any hint blink. The blink is cleared after the options already hold
        // the next question.
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HELLO BUTTON:: 1", "1111");
                checkAnswer(optionButton1.getText().toString());
                SoundManager.playClick(easyActivity.this);
                clearHintBlink();
            }
        });
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HELLO BUTTON:: 2", "2222");
                checkAnswer(optionButton2.getText().toString());
                SoundManager.playClick(easyActivity.this);
                clearHintBlink();
            }
        });

        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("HELLO BUTTON:: 3", "3333");
                checkAnswer(optionButton3.getText().toString());
                SoundManager.playClick(easyActivity.this);
                clearHintBlink();
            }
        });

        // The hint count is shown as soon as the layout is ready, including a hint granted above.
        hintTextView.setText(prefs.readInt("hint").toString());
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops and rewinds the shared blink, so a new hint starts the animation from its
                // beginning.
                blinkAnimation.cancel();
                blinkAnimation.reset();

                // A hint is spent only when the stored count is above zero. Otherwise the buy
                // dialog opens.
                if (prefs.readInt("hint") > 0) {
                    // Marks that a hint was used, so the next level start grants a new one.
                    prefs.writeString("levelhint","false");
                    prefs.writeInt("hint", prefs.readInt("hint") - 1);
                    hintTextView.setText(prefs.readInt("hint").toString());

                    // Reads the three option values back to find which one holds correctAnswer.
                    // Because the options are three different consecutive numbers, exactly one
                    // matches. If neither of the first two matches, the third is marked.
                    int firstNumericValue = Integer.parseInt(optionButton1.getText().toString());
                    int secondNumericValue = Integer.parseInt(optionButton2.getText().toString());
                    int thirdNumericValue = Integer.parseInt(optionButton3.getText().toString());
                    Log.w("my option", "1 "+firstNumericValue);
                    Log.w("my option", "2 "+secondNumericValue);
                    Log.w("my option", "3 "+thirdNumericValue);
                    Log.w("my option", "ans "+correctAnswer);
                    // Highlight the option holding the correct answer
                    if(firstNumericValue == correctAnswer){
                        optionButton1.setBackgroundResource(R.drawable.right_ans_btn);
                        toggleHintBlink(optionButton1);
                    } else if (secondNumericValue == correctAnswer) {
                        optionButton2.setBackgroundResource(R.drawable.right_ans_btn);
                        toggleHintBlink(optionButton2);
                    } else {
                        optionButton3.setBackgroundResource(R.drawable.right_ans_btn);
                        toggleHintBlink(optionButton3);
                    }
                    // When the last hint is spent, the count is hidden and the get-hint label and
                    // off icon are shown. The buy path below restores them.
                    if (prefs.readInt("hint") <= 0) {
                        hintTextView.setVisibility(View.GONE);
                        getHintTextView.setVisibility(View.VISIBLE);
                        hintButton.setImageResource(R.drawable.hint_off);
                    }
                } else {
                    // No hints left: offer to buy one for 50 coins
                    final Dialog dialog = new Dialog(easyActivity.this, R.style.CustomDialog);
                    dialog.setContentView(R.layout.dialog1);

                    ImageView buyButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
                    ImageView cancelButton = (ImageView) dialog.findViewById(R.id.dialogButtonCancel);
                    // The dialog cannot be dismissed by back or an outside tap, only by its two
                    // buttons.
                    dialog.setCancelable(false);
                    dialog.show();

                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Buying needs at least 50 coins. It calls updateCoins with "-" and
                            // 50, adds one hint, and shows the count and normal icon again.
                            if (CoinManager.getCoins(getApplicationContext()) >= 50) {
                                CoinManager.updateCoins(getApplicationContext(), "-", 50);
                                prefs.writeInt("hint", prefs.readInt("hint") + 1);
                                hintTextView.setText(prefs.readInt("hint").toString());
                                hintTextView.setVisibility(View.VISIBLE);
                                getHintTextView.setVisibility(View.INVISIBLE);
                                hintButton.setImageResource(R.drawable.hint);
                            } else {
                                TastyToast.makeText(getApplicationContext(), "Oops..! You don't have enough coin.", TastyToast.LENGTH_LONG, TastyToast.WARNING);

                            }
                            // The dialog is dismissed whether or not the purchase went through.
                            dialog.dismiss();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // The bands cover every int: 5 or below, 6 to 10, 11 to 15, 16 to 20, 21 to 25, and 26 or
        // above. So clockTimer and totalTimeMillis are always set before the code after the chain
        // uses them. Each band draws all ten operands from its own range.
        if(levelId <= 5) {
            // In this band the operands are 1 to 19, so sums run from 2 to 38, with 300 seconds
            // for the level.
            int min1value = randomBetween(1, 20);
            choiceButton1.setText(String.valueOf(min1value));

            int min2value = randomBetween(1, 20);
            choiceButton2.setText(String.valueOf(min2value));

            int c = randomBetween(1, 20);
            choiceButton3.setText(String.valueOf(c));

            int d = randomBetween(1, 20);
            choiceButton4.setText(String.valueOf(d));

            int e = randomBetween(1, 20);
            choiceButton5.setText(String.valueOf(e));

            int a1 = randomBetween(1, 20);
            firstRowOperand.setText(String.valueOf(a1));

            int b1 = randomBetween(1, 20);
            secondRowOperand.setText(String.valueOf(b1));

            int c1 = randomBetween(1, 20);
            thirdRowOperand.setText(String.valueOf(c1));

            int d1 = randomBetween(1, 20);
            fourthRowOperand.setText(String.valueOf(d1));

            int e1 = randomBetween(1, 20);
            fifthRowOperand.setText(String.valueOf(e1));
            // 300000 ms is 300 seconds. This also becomes the progress bar maximum below.
            totalTimeMillis = 300000;
            // Ticks every second to show the time left as "mm : ss".
            clockTimer = new CountDownTimer(totalTimeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    // For example, 125000 ms left gives 2 minutes and 125 % 60 = 5 seconds. With
                    // padding that shows as "02 : 05".
                    long min = millisUntilFinished / 60000L;
                    String minutes = String.valueOf(min);
                    String seconds = String.valueOf(millisUntilFinished / 1000L % 60);
                    String min1 = minutes, sec1 = seconds;
                    if (Integer.parseInt(minutes) < 5) {
                        min1 = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        sec1 = "0" + seconds;
                    }
                    timeView.setText(min1 + " : " + sec1);
                    // The clock turns red when less than a whole minute remains, because min is
                    // integer division.
                    if (min < 1) {
                        timeView.setTextColor(Color.RED);
                    }
                }

                // The clock finished first, so LevelTimer is cancelled before the Time Up dialog.
                // Otherwise its own onFinish would show a second one.
                public void onFinish() {
                    levelTimer.cancel();
                    timeView.setText("done!");
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    // OK returns to the level list. Nothing is saved and no coins are given on a
                    // timeout.
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                        }


                    });
                    if(!((easyActivity) context).isFinishing()) {
                        builder.show();

                    }

                }
            }.start();
            // The score shows 0 before the first question, because scoreCount starts at 0.
            String inStr = String.valueOf(scoreCount);
            scoreView.setText(inStr.toString());
            // The first question is loaded only after all ten operands are set, because
            // setupQuestion parses them.
            showNextQuestion();
        } else if(levelId >= 6 && levelId <= 10 ) {
            // In this band the operands are 21 to 39, with 270 seconds.
            int min1value = randomBetween(21, 40);
            choiceButton1.setText(String.valueOf(min1value));

            int min2value = randomBetween(21, 40);
            choiceButton2.setText(String.valueOf(min2value));

            int c = randomBetween(21, 40);
            choiceButton3.setText(String.valueOf(c));

            int d = randomBetween(21, 40);
            choiceButton4.setText(String.valueOf(d));

            int e = randomBetween(21, 40);
            choiceButton5.setText(String.valueOf(e));

            int a1 = randomBetween(21, 40);
            firstRowOperand.setText(String.valueOf(a1));

            int b1 = randomBetween(21, 40);
            secondRowOperand.setText(String.valueOf(b1));

            int c1 = randomBetween(21, 40);
            thirdRowOperand.setText(String.valueOf(c1));

            int d1 = randomBetween(21, 40);
            fourthRowOperand.setText(String.valueOf(d1));

            int e1 = randomBetween(21, 40);
            fifthRowOperand.setText(String.valueOf(e1));
            totalTimeMillis = 270000;
            clockTimer = new CountDownTimer(totalTimeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    long min = millisUntilFinished / 60000L;
                    String minutes = String.valueOf(min);
                    String seconds = String.valueOf(millisUntilFinished / 1000L % 60);
                    String min1 = minutes, sec1 = seconds;
                    if (Integer.parseInt(minutes) < 5) {
                        min1 = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        sec1 = "0" + seconds;
                    }
                    timeView.setText(min1 + " : " + sec1);
                    if (min < 1) {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeView.setText("done!");
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    });
                    if(!((easyActivity) context).isFinishing())
                    {
                        builder.show();

                    }

                }
            }.start();
            String inStr = String.valueOf(scoreCount);
            scoreView.setText(inStr.toString());
            showNextQuestion();
        }
        else if(levelId >= 11 && levelId <= 15 ) {
            // In this band the operands are 41 to 59, with 240 seconds.
            int min1value = randomBetween(41, 60);
            choiceButton1.setText(String.valueOf(min1value));

            int min2value = randomBetween(41, 60);
            choiceButton2.setText(String.valueOf(min2value));

            int c = randomBetween(41, 60);
            choiceButton3.setText(String.valueOf(c));

            int d = randomBetween(41, 60);
            choiceButton4.setText(String.valueOf(d));

            int e = randomBetween(41, 60);
            choiceButton5.setText(String.valueOf(e));

            int a1 = randomBetween(41, 60);
            firstRowOperand.setText(String.valueOf(a1));

            int b1 = randomBetween(41, 60);
            secondRowOperand.setText(String.valueOf(b1));

            int c1 = randomBetween(41, 60);
            thirdRowOperand.setText(String.valueOf(c1));

            int d1 = randomBetween(41, 60);
            fourthRowOperand.setText(String.valueOf(d1));

            int e1 = randomBetween(41, 60);
            fifthRowOperand.setText(String.valueOf(e1));
            totalTimeMillis = 240000;
            clockTimer = new CountDownTimer(totalTimeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    long min = millisUntilFinished / 60000L;

                    String minutes = String.valueOf(min);
                    String seconds = String.valueOf(millisUntilFinished / 1000L % 60);

                    String min1 = minutes, sec1 = seconds;
                    if (Integer.parseInt(minutes) < 5) {
                        min1 = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        sec1 = "0" + seconds;
                    }
                    timeView.setText(min1 + " : " + sec1);
                    if (min < 1) {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeView.setText("done!");
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    });
                    if(!((easyActivity) context).isFinishing())
                    {
                        builder.show();

                    }

                }
            }.start();
            String inStr = String.valueOf(scoreCount);
            scoreView.setText(inStr.toString());
            showNextQuestion();
        }
        else if(levelId >= 16 && levelId <= 20 ) {
            // In this band the operands are 61 to 79, with 210 seconds.
            int min1value = randomBetween(61, 80);
            choiceButton1.setText(String.valueOf(min1value));

            int min2value = randomBetween(61, 80);
            choiceButton2.setText(String.valueOf(min2value));

            int c = randomBetween(61, 80);
            choiceButton3.setText(String.valueOf(c));

            int d = randomBetween(61, 80);
            choiceButton4.setText(String.valueOf(d));

            int e = randomBetween(61, 80);
            choiceButton5.setText(String.valueOf(e));

            int a1 = randomBetween(61, 80);
            firstRowOperand.setText(String.valueOf(a1));

            int b1 = randomBetween(61, 80);
            secondRowOperand.setText(String.valueOf(b1));

            int c1 = randomBetween(61, 80);
            thirdRowOperand.setText(String.valueOf(c1));

            int d1 = randomBetween(61, 80);
            fourthRowOperand.setText(String.valueOf(d1));

            int e1 = randomBetween(61, 80);
            fifthRowOperand.setText(String.valueOf(e1));
            totalTimeMillis = 210000;
            clockTimer = new CountDownTimer(totalTimeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    long min = millisUntilFinished / 60000L;

                    String minutes = String.valueOf(min);
                    String seconds = String.valueOf(millisUntilFinished / 1000L % 60);

                    String min1 = minutes, sec1 = seconds;
                    if (Integer.parseInt(minutes) < 5) {
                        min1 = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        sec1 = "0" + seconds;
                    }
                    timeView.setText(min1 + " : " + sec1);
                    if (min < 1) {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeView.setText("done!");
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }


                    });
                    if(!((easyActivity) context).isFinishing())
                    {
                        builder.show();

                    }

                }
            }.start();
            String inStr = String.valueOf(scoreCount);
            scoreView.setText(inStr.toString());
            showNextQuestion();
        }
        else if(levelId >= 21 && levelId <= 25 ) {
            // In this band the operands are 81 to 99, with 180 seconds.
            int min1value = randomBetween(81, 100);
            choiceButton1.setText(String.valueOf(min1value));

            int min2value = randomBetween(81, 100);
            choiceButton2.setText(String.valueOf(min2value));

            int c = randomBetween(81, 100);
            choiceButton3.setText(String.valueOf(c));

            int d = randomBetween(81, 100);
            choiceButton4.setText(String.valueOf(d));

            int e = randomBetween(81, 100);
            choiceButton5.setText(String.valueOf(e));

            int a1 = randomBetween(81, 100);
            firstRowOperand.setText(String.valueOf(a1));

            int b1 = randomBetween(81, 100);
            secondRowOperand.setText(String.valueOf(b1));

            int c1 = randomBetween(81, 100);
            thirdRowOperand.setText(String.valueOf(c1));

            int d1 = randomBetween(81, 100);
            fourthRowOperand.setText(String.valueOf(d1));

            int e1 = randomBetween(81, 100);
            fifthRowOperand.setText(String.valueOf(e1));
            totalTimeMillis = 180000;
            clockTimer = new CountDownTimer(totalTimeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    long min = millisUntilFinished / 60000L;

                    String minutes = String.valueOf(min);
                    String seconds = String.valueOf(millisUntilFinished / 1000L % 60);

                    String min1 = minutes, sec1 = seconds;
                    if (Integer.parseInt(minutes) < 5) {
                        min1 = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        sec1 = "0" + seconds;
                    }
                    timeView.setText(min1 + " : " + sec1);
                    if (min < 1) {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeView.setText("done!");
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }



                    });
                    if(!((easyActivity) context).isFinishing()) {
                        builder.show();

                    }

                }
            }.start();
            String inStr = String.valueOf(scoreCount);
            scoreView.setText(inStr.toString());
            showNextQuestion();
        } else if (levelId >= 26) {
            // From level 26 on, the operands range over 1 to 99, with 150 seconds.
            int min1value = randomBetween(1, 100);
            choiceButton1.setText(String.valueOf(min1value));

            int min2value = randomBetween(1, 100);
            choiceButton2.setText(String.valueOf(min2value));

            int c = randomBetween(1, 100);
            choiceButton3.setText(String.valueOf(c));

            int d = randomBetween(1, 100);
            choiceButton4.setText(String.valueOf(d));

            int e = randomBetween(1, 100);
            choiceButton5.setText(String.valueOf(e));

            int a1 = randomBetween(1, 100);
            firstRowOperand.setText(String.valueOf(a1));

            int b1 = randomBetween(1, 100);
            secondRowOperand.setText(String.valueOf(b1));

            int c1 = randomBetween(1, 100);
            thirdRowOperand.setText(String.valueOf(c1));

            int d1 = randomBetween(1, 100);
            fourthRowOperand.setText(String.valueOf(d1));

            int e1 = randomBetween(1, 100);
            fifthRowOperand.setText(String.valueOf(e1));
            totalTimeMillis = 150000;
            clockTimer = new CountDownTimer(totalTimeMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    long min = millisUntilFinished / 60000L;

                    String minutes = String.valueOf(min);
                    String seconds = String.valueOf(millisUntilFinished / 1000L % 60);

                    String min1 = minutes, sec1 = seconds;
                    if (Integer.parseInt(minutes) < 5) {
                        min1 = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        sec1 = "0" + seconds;
                    }
                    timeView.setText(min1 + " : " + sec1);
                    if (min < 1) {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish() {
                    levelTimer.cancel();
                    timeView.setText("done!");
                    AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog,int which) {
                            Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }


                    });
                    if(!((easyActivity) context).isFinishing())
                    {
                        builder.show();

                    }

                }
            }.start();
            String inStr = String.valueOf(scoreCount);
            scoreView.setText(inStr.toString());
            showNextQuestion();
        }

        // The bar maximum is the limit in whole seconds. For example, 300000 ms gives 300.
        timeProgressBar.setMax((int) (totalTimeMillis/1000));

        // LevelTimer is created last, after totalTimeMillis is set. It runs the same length and 1
        // second interval as the clock.
        levelTimer = new LevelTimer(totalTimeMillis,1000);
        levelTimer.start();

    }
    // Fills the progress bar with the elapsed seconds of the level
    public class LevelTimer extends CountDownTimer
    {

        /**
         * startTime and interval are in milliseconds, as CountDownTimer expects.
         */
        public LevelTimer(long startTime, long interval)
        {
            super(startTime, interval);
        }
        /**
         * Reached only if LevelTimer ends before the clock. It stops the clock and shows the Time
         * Up dialog that goes back to the level list.
         */
        @Override
        public void onFinish() {
            clockTimer.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(easyActivity.this);
            builder.setCancelable(false);
            builder.setTitle("Time Up");
            builder.setMessage("Your Score is:"+scoreView.getText());
            builder.setPositiveButton("OK",new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog,int which) {
                    Intent intent = new Intent(easyActivity.this,easy_levelsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

            });
            if(!((easyActivity) context).isFinishing())
            {
                builder.show();

            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated. For example, 279500 ms gives 279.
            int secondsLeft = (int) (millisUntilFinished / 1000);
            Log.w("my >> onTick PGET",timeProgressBar.getMax()+"");
            // Progress is the elapsed seconds: the maximum minus the seconds left. With a maximum
            // of 300 and 279 left it is 21. Case 26 of showNextQuestion reads this value as the
            // finish time.
            timeProgressBar.setProgress(timeProgressBar.getMax() - secondsLeft);
            Log.d("my >> onTick",secondsLeft+"");
        }

    }

}
