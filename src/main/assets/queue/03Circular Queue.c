#include <stdio.h>

#define SIZE 4

int queue[SIZE];
int front = -1, rear = -1;

void enqueue(int x) {
    if ((rear + 1) % SIZE == front) {
        printf("Queue is full, cannot add %d\n", x);
        return;
    }
    if (front == -1)
        front = 0;
    rear = (rear + 1) % SIZE;
    queue[rear] = x;
}

int dequeue(void) {
    if (front == -1) {
        printf("Queue is empty\n");
        return -1;
    }
    int x = queue[front];
    if (front == rear)
        front = rear = -1;
    else
        front = (front + 1) % SIZE;
    return x;
}

int main(void) {
    for (int i = 1; i <= 5; i++)
        enqueue(i);
    printf("Dequeued %d\n", dequeue());
    printf("Dequeued %d\n", dequeue());
    enqueue(6);
    enqueue(7);
    while (front != -1)
        printf("Dequeued %d\n", dequeue());
    return 0;
}
